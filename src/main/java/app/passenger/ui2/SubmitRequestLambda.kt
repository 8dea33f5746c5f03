/*
 * Sets loading and clears the error, then launches a coroutine in the given scope with the ride
 * and user ids; does nothing without a user id.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.NotificationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun submitRequest(
    scope: CoroutineScope,
    userId: String?,
    api: NotificationRepository,
    rideId: String,
    statusState: MutableState<Any?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    // Returns before touching any state.
    val uid: String = userId ?: return
    loadingState.value = true
    errorState.value = null
    scope.launch {
        RequestRideLambda(api, uid, rideId, statusState, errorState, loadingState)
    }
}
