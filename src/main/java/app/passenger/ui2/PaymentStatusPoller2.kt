/*
 * Asks the payment manager for a status every five seconds and sorts the lowercased answer into
 * paid or failed words; isPolling marks a finished payment, pollingActive a running loop.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.valvovik.payment.PaymentManager
import app.valvovik.payment.PaymentResponse
import app.valvovik.payment.PaymentStatus4

// Polls the payment status until it reports a paid or failed state, the payment is
// marked paid elsewhere, or the attempt budget runs out.
suspend fun CoroutineScope.pollPaymentStatus(
    onPaid: (String) -> Unit,
    paymentInfoState: MutableState<PaymentResponse?>,
    isPolling: MutableState<Boolean>,
    pollingActive: MutableState<Boolean>,
    statusClient: PaymentManager,
    paymentStatusState: MutableState<PaymentStatus4?>
) {
    // Without a payment id there is nothing to poll, and a true isPolling means the payment
    // already completed, so no second loop starts.
    val paymentId = paymentInfoState.value?.paymentId ?: return
    if (isPolling.value) return

    pollingActive.value = true
    var attempts = 0
    // Attempts count seconds, rising by 5 per round, so at most 60 checks run, about five minutes.
    while (!isPolling.value && attempts < 300) {
        val provider = try {
            statusClient.verifyPayment(paymentId)
        } catch (_: Throwable) {
            null
        }
        // A thrown error or a null status leaves null, which matches neither word set, so the loop
        // waits and asks again.
        val normalizedStatus = provider?.lowercase()
        val paid =
            setOf(
                "paid",
                "completed",
                "success",
                "approved",
                "captured",
                "authorized",
                "authorised",
                "deposited"
            ).contains(normalizedStatus) ||
                paymentStatusState.value == PaymentStatus4.PAID
        if (paid) {
            // Setting isPolling before onPaid makes any later call return at once and ends this
            // loop.
            isPolling.value = true
            onPaid(paymentId)
            break
        }
        val failed =
            setOf(
                "cancelled", "canceled", "failed", "failure", "declined", "rejected", "error", "expired"
            ).contains(normalizedStatus)
        if (failed) break

        // 5 seconds
        delay(5000L)
        attempts += 5
    }
    pollingActive.value = false
}
