/*
 * Holds a context, location client, traffic flag and both route endpoints so that one suspending
 * load call can later validate the ride locations.
 */
package app.ride2

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.location.FusedLocationProviderClient
import app.payment.validateRideLocations

internal class RouteLoadTask(
    private val context: Context,
    private val mapHelper: FusedLocationProviderClient,
    private val useTraffic: Boolean,
    private val origin: LatLng,
    private val destination: LatLng
) {
    suspend fun load() {
        // Nothing is caught here, so any exception from validation reaches load's caller.
        validateRideLocations(context, mapHelper, useTraffic, origin, destination)
    }
}
