package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.payment.finishPaymentOnce
import app.payment.isPendingStatus
import app.payment.pollPaymentStatus
import app.payment.setBooleanState
import app.payment.startPaymentPolling
import app.valvovik.payment.PaymentStatus2
import app.valvovik.payment.ZainCashPayment
import kotlinx.coroutines.CoroutineScope

suspend fun loadFareEstimate(query: String?, transactionId: String?, zainPayment: ZainCashPayment, canceledMessage: String, invalidPaymentMessage: String, paymentUrl: MutableState<String?>, isPaymentLoading: MutableState<Boolean>, onPaymentSuccess: (String) -> Unit, paymentStatus: MutableState<String?>, paymentErrorMessage: MutableState<String?>, showZainCashWebView: MutableState<Boolean>, paymentResponseCode: MutableState<String?>, context: String, scope: CoroutineScope) {
    // Use provided transactionId or get from zainPayment
    val txnId = transactionId ?: zainPayment.transActionId
    
    // With a non-blank query the foreground poll gets 12 attempts, otherwise 24; at 1000 ms apart
    // that is about 12 or 24 seconds.
    val maxAttempts = if (query != null && !query.isBlank()) 12 else 24
    val response = pollPaymentStatus(
        zainPayment,
        paymentUrl,
        query,
        txnId,
        maxAttempts,
        1000L
    )

    // Loading is cleared before any outcome is handled, so success, pending and failure all end
    // the spinner.
    isPaymentLoading.value = false

    if (response?.isSuccess() == true) {
        // Payment was successful - handle success
        finishPaymentOnce(onPaymentSuccess, paymentStatus, paymentErrorMessage, showZainCashWebView, paymentResponseCode, response)
    } else if (response != null && isPendingStatus(response.status)) {
        // Still pending after polling - continue polling in background
        // This will be handled by startPaymentPolling
        val finalTxnId = response.transactionId ?: transactionId ?: zainPayment.transActionId
        // A still-pending payment moves to background polling, using the response's transaction id
        // first, then the given one, then the payment's own.
        startPaymentPolling(zainPayment, context, scope, paymentErrorMessage, paymentUrl, onPaymentSuccess, paymentStatus, showZainCashWebView, paymentResponseCode, finalTxnId)
    } else {
        // Failed or error status after polling
        // Check if user canceled vs payment failed
        val paymentStatusValue = zainPayment.paymentStatus.value
        
        // Both branches close the WebView and clear the screen error; they differ only in the
        // default message shown.
        if (paymentStatusValue == PaymentStatus2.CANCELLED) {
            // User canceled the payment -> close WebView and show message
            paymentErrorMessage.value = null
            setBooleanState(showZainCashWebView, false)
            // An error message already set by the payment is kept; the fallback is used only when
            // it is null or blank.
            if (zainPayment.errorMessage.value.isNullOrBlank()) {
                zainPayment.setErrorMessage(canceledMessage)
            }
        } else {
            // Payment failed for other reason -> close WebView
            paymentErrorMessage.value = null
            setBooleanState(showZainCashWebView, false)
            if (zainPayment.errorMessage.value.isNullOrBlank()) {
                zainPayment.setErrorMessage(invalidPaymentMessage)
            }
        }
    }
}
