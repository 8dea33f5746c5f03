/*
 * Suspend check that does nothing once routeStatus is true or while selectedRideSlide is false.
 * Otherwise it sets routeStatus, unless none of four location states holds a point; in that case
 * it passes them with mode 2 to resolvedPickupLabel.
 */
package app.passenger.ui2

import app.passenger.profile.RideEffectLambda
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class PickupReadyCheckLambda(
    private val resolvedPickupLabel: (RideEffectLambda) -> Unit,
    private val routeStatus: MutableState<Boolean>,
    private val selectedRideSlide: MutableState<Boolean>,
    private val pickupLatLng: MutableState<LatLng?>,
    private val offersLoading: MutableState<LatLng?>,
    private val resolvedFareEstimate: MutableState<LatLng?>,
    private val hasDoneInitialCenter: MutableState<LatLng?>,
    private val hasCenteredToUser: MutableState<LatLng?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (routeStatus.value) return
        if (!selectedRideSlide.value) return
        // No location known yet: hand the follow-up action to the callback instead of marking done.
        if (pickupLatLng.value == null && offersLoading.value == null && resolvedFareEstimate.value == null && hasDoneInitialCenter.value == null) {
            // routeStatus stays false on this path, so the next run checks again.
            resolvedPickupLabel(RideEffectLambda(routeStatus, pickupLatLng, offersLoading, resolvedFareEstimate, hasDoneInitialCenter, hasCenteredToUser, 2))
            return
        }
        // After this, every later run returns at the first check.
        routeStatus.value = true
    }
}
