package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.valvovik.payment.PaymentResponse
import app.valvovik.payment.PaymentStatus4

/**
 * Once the status is PAID and the payment has an id, marks it handled and passes the id to [onPaid].
 * Does nothing if it was already handled.
 */
class PaidPaymentHandler(
    private val handled: MutableState<Boolean>,
    private val rideStatus: MutableState<PaymentStatus4?>,
    private val paymentState: MutableState<PaymentResponse?>,
    private val onPaid: (String) -> Unit
) {
    /**
     * Safe to call on every state change: the handled flag makes onPaid fire at most once per
     * handler state.
     */
    fun handle() {
        if (handled.value) {
            return
        }
        // A PAID status with no payment or no paymentId leaves handled false, so a later call can
        // still deliver the id once it arrives.
        if (rideStatus.value == PaymentStatus4.PAID) {
            val payment = paymentState.value
            if (payment != null) {
                val paymentId = payment.paymentId
                if (paymentId != null) {
                    // The flag is set before the callback, so a call re-entered from onPaid
                    // returns early instead of firing twice.
                    handled.value = true
                    onPaid(paymentId)
                }
            }
        }
    }
}
