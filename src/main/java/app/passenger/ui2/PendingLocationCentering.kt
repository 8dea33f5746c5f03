/*
 * Centers the map on a pending ride location after the device location has been requested. Because
 * it is a () -> Unit, it can be passed directly as a callback. When invoked, it asks GeoUtils for
 * the current location and then, in the given scope, computes a new center state and stores it in
 * centerState.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.places.GoogleGeocodingService
import app.ride2.GeoUtils
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PendingLocationCentering(
    private val context: Context,
    private val locationClient: FusedLocationProviderClient,
    private val useCurrent: Boolean,
    private val scope: CoroutineScope,
    private val pendingState: MutableState<Any?>,
    private val currentState: MutableState<Any?>,
    private val pendingAddress: String,
    private val mapState: MutableState<Any?>,
    private val geocoder: GoogleGeocodingService,
    private val centerState: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        GeoUtils.requestCurrentLocation(
            context = context,
            fusedClient = locationClient,
            forceRefresh = useCurrent
        ) { lat, lon ->
            scope.launch {
                // The safe casts turn a pending or map value of any other type into null instead
                // of throwing.
                val state = centerState.getPendingRideCenterState(
                    pendingLocation = pendingState.value as? LocationModel,
                    mapCenter = currentState.value as? LatLng2,
                    pendingAddress = pendingAddress,
                    currentLocation = mapState,
                    geocoder = geocoder
                )
                // A null result leaves the previous center unchanged.
                if (state != null) {
                    centerState.value = state
                }
            }
        }
    }
}
