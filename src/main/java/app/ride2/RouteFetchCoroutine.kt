/*
 * Exposes validateRideLocations as a suspend invoke, passing the context, location client, route
 * flag and both coordinates through unchanged.
 */
package app.ride2

import android.content.Context
import app.payment.validateRideLocations
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.location.FusedLocationProviderClient

private class RouteFetchCoroutine(
    private val context: Context,
    private val listener: FusedLocationProviderClient,
    private val withRoute: Boolean,
    private val pickupLatLng: LatLng,
    private val dropLatLng: LatLng
) {
    suspend fun invoke() {
        validateRideLocations(context, listener, withRoute, pickupLatLng, dropLatLng)
    }
}
