package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.valvovik.payment.PaymentManager
import app.valvovik.payment.PaymentStatus4
import java.util.Locale

/**
 * Checks the payment status of an order and reports it once the payment is confirmed.
 */
internal class PaymentStatusCheck(
    private val onPaid: (String) -> Unit,
    private val orderId: String,
    private val paymentRepository: PaymentManager,
    private val paidState: MutableState<PaymentStatus4?>,
    private val isPaid: MutableState<Boolean>,
) {
    /**
     * Marks the order as paid and calls [onPaid] when the reported status or [paidState] says so;
     * a failed lookup counts as no status.
     */
    suspend fun check() {
        // Any exception from the lookup becomes null, and null matches no paid status; matching
        // ignores case, so "PAID" and "Paid" both count.
        val status = runCatching { paymentRepository.verifyPayment(orderId) }.getOrNull()?.lowercase(Locale.ROOT)
        val paid = status in setOf("paid", "completed", "success", "approved", "captured", "authorized", "authorised", "deposited")
        // A PAID value already in paidState marks the order as paid even when the lookup fails, so
        // each run that sees it calls onPaid again.
        if (paid || paidState.value == PaymentStatus4.PAID) {
            isPaid.value = true
            onPaid(orderId)
        }
    }
}
