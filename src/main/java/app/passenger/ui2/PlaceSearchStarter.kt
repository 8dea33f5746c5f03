/*
 * Starts loading payment methods for a ride: a null ride id does nothing, otherwise the loading
 * flag is set, any previous message cleared, and a LoadPaymentMethodsCoroutine launched in the
 * given scope.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import com.seltetix.core.models.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun PlaceSearchStarter(
    rideId: String?,
    scope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    messageState: MutableState<String?>,
    repository: UserRepository,
    itemsState: MutableState<List<PaymentMethod>>
) {
    if (rideId == null) return
    PaymentComposables.setLoading(loadingState, true)
    messageState.value = null
    scope.launch(
        block = LoadPaymentMethodsCoroutine(repository, itemsState, messageState, loadingState, rideId, null)
    )
}
