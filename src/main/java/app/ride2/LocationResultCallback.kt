/*
 * Receives a location update, removes further updates, and passes the resulting point with the
 * caller's callback to GeoUtils.saveLastLocation. The shared delivered flag lets only the first
 * delivery through, and clearing the handler drops anything queued on it. With no location in the
 * result, it falls back to GeoUtils.fetchLastLocation.
 */
package app.ride2

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng

class LocationResultCallback(
        private val locationClient: FusedLocationProviderClient,
        private val delivered: kotlin.jvm.internal.Ref.BooleanRef,
        private val handler: android.os.Handler,
        private val context: Context,
        private val callback: (LatLng?) -> Unit
    ) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            try {
                // Updates are removed before anything else. If that throws SecurityException, null
                // is delivered, but only if nothing was delivered yet.
                locationClient.removeLocationUpdates(this)
            } catch (securityEx: SecurityException) {
                if (!delivered.element) {
                    delivered.element = true
                    handler.removeCallbacksAndMessages(null)
                    GeoUtils.saveLastLocation(context, callback, null)
                }
                return
            }
            val loc = locationResult.getLastLocation()
            if (loc != null) {
                val point = LatLng(loc.getLatitude(), loc.getLongitude())
                if (!delivered.element) {
                    delivered.element = true
                    handler.removeCallbacksAndMessages(null)
                    GeoUtils.saveLastLocation(context, callback, point)
                }
            } else {
                GeoUtils.fetchLastLocation(locationClient, callback, context)
            }
        }
    }
