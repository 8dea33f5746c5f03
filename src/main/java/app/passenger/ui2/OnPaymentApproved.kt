/*
 * Reacts to the payment status. Any final status (approved, declined, failed or cancelled) sets
 * approvedState to false. The first APPROVED status, guarded by handledState, calls onApproved
 * once with the phone, or with the email when the phone is null.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.valvovik.payment.PaymentStatus3

fun onPaymentApproved(
    onApproved: (String?) -> Unit,
    statusState: MutableState<PaymentStatus3>,
    approvedState: MutableState<Boolean>,
    handledState: MutableState<Boolean>,
    phoneState: MutableState<String?>,
    emailState: MutableState<String?>,
) {
    when (statusState.value) {
        PaymentStatus3.APPROVED, PaymentStatus3.DECLINED, PaymentStatus3.FAILED, PaymentStatus3.CANCELLED -> {
            approvedState.value = false
        }
        else -> Unit
    }
    if (handledState.value) {
        return
    }
    if (statusState.value == PaymentStatus3.APPROVED) {
        // Set before the callback, so a repeated APPROVED status does not call it again.
        handledState.value = true
        val value = phoneState.value
        onApproved.invoke(value ?: emailState.value)
    }
}
