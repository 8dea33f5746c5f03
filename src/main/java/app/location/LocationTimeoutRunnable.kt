package app.location

import android.content.Context
import app.ride2.GeoUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref

/**
 * The single location request's timeout (DispatchLambda's last kind): when no fix came in time
 * ([delivered] still unset), the updates stop and the last known location is reported instead.
 */
class LocationTimeoutRunnable(
    private val client: FusedLocationProviderClient,
    private val callback: LocationCallback,
    private val delivered: Ref.BooleanRef,
    private val onResult: (LatLng?) -> Unit,
    private val context: Context,
) : Runnable {
    override fun run() {
        if (delivered.element) return
        delivered.element = true
        client.removeLocationUpdates(callback)
        GeoUtils.fetchLastLocation(client, onResult, context)
    }
}
