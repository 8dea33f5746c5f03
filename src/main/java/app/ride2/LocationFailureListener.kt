/*
 * Handles a failed location request by handing the same client, callback and context to
 * GeoUtils.fetchLastLocation, so the callback is passed on to that fallback path.
 */
package app.ride2

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener

class LocationFailureListener(
        private val locationClient: FusedLocationProviderClient,
        private val callback: (LatLng?) -> Unit,
        private val context: Context
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            GeoUtils.fetchLastLocation(locationClient, callback, context)
        }
    }
