package common

import androidx.compose.runtime.MutableState
import app.payment.pollZainCash
import app.valvovik.payment.ZainCashPayment
import app.valvovik.payment.ZainCashPaymentResult
import payment.ZainCashRideIntent

/** Checks a returned payment up to attempts times (FetchWithRetryLambda), each answer into resultState. */
suspend fun verifyPayment(
    payment: ZainCashPayment, resultState: MutableState<ZainCashPaymentResult?>, token: String?, transactionId: String?, attempts: Int, delayMs: Long,
): ZainCashPaymentResult? = pollZainCash(payment, null, token, transactionId, attempts, delayMs) { resultState.value = it }

/** A paid payment: the pending one, the spinner and the message clear, the sheet stays, onResult gets it. */
fun handlePaymentSuccess(
    onResult: (ZainCashPaymentResult) -> Unit, pendingState: MutableState<ZainCashRideIntent?>, loadingState: MutableState<Any?>,
    errorState: MutableState<String?>, dismissState: MutableState<Boolean>, result: ZainCashPaymentResult,
) {
    pendingState.value = null
    loadingState.value = null
    errorState.value = null
    dismissState.value = false
    onResult(result)
}
