/*
 * Runs the payment step for a ride as a suspending block. If the chosen payment type differs from
 * the ride's current one, it first stores that type for the ride's user. It then charges the
 * wallet when the wallet type is chosen and confirms the payment. Finally it saves the confirmed
 * ride with that type through RideStore and calls onSuccess. Any exception stops the chain at its
 * step, clears loadingState and shows the exception message or fallbackError.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

class RidePaymentUpdater(
    val ride: Ride,
    val paymentMethod: PaymentMethod?,
    val paymentRepository: RideRepository,
    val userId: String,
    val amount: Double,
    val onSuccess: () -> Unit,
    val fallbackError: String,
    val paymentTypeState: MutableState<PaymentType>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** The form PaymentConfirmAction calls, with the continuation slot its launch leaves empty. */
    constructor(
        ride: Ride, paymentMethod: PaymentMethod?, paymentRepository: RideRepository, userId: String, amount: Double, onSuccess: () -> Unit,
        fallbackError: String, paymentTypeState: MutableState<PaymentType>, loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(ride, paymentMethod, paymentRepository, userId, amount, onSuccess, fallbackError, paymentTypeState, loadingState, errorState)

    override suspend fun invoke(launchScope: CoroutineScope) {
        try {
            val rideUserId = ride.userId
            // A null paymentMethod has a null type, so any selected type counts as a change; a
            // ride without userId skips the update.
            if (rideUserId != null && paymentTypeState.value != paymentMethod?.type) {
                val updatedPaymentMethod = PaymentMethod(type = paymentTypeState.value)
                paymentRepository.updatePaymentMethod(rideUserId, updatedPaymentMethod)
            }
            if (paymentTypeState.value == PaymentType.wallet) {
                // The wallet is charged before confirmPayment, so a failed charge leaves the ride
                // unconfirmed.
                paymentRepository.payWithWallet(userId, amount)
            }
            val confirmedRide = paymentRepository.confirmPayment(ride)
            RideStore.saveRide(
                confirmedRide.copy(
                    paymentMethod = PaymentMethod(type = paymentTypeState.value),
                ),
            )
            // loadingState is cleared only on failure; on success this class leaves it as it was.
            onSuccess()
        } catch (e: Exception) {
            loadingState.value = false
            errorState.value = e.message ?: fallbackError
        }
    }
}

/** Where a paid ride is kept: the active ride's store, which the ride's screens follow. */
object RideStore {
    fun saveRide(ride: Ride) = RideFlowCoordinator.updateActiveRide(ride)
}
