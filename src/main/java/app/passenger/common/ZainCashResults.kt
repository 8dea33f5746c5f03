package app.passenger.common

import androidx.compose.runtime.MutableState
import app.payment.pollZainCash
import app.valvovik.payment.ZainCashPayment
import app.valvovik.payment.ZainCashPaymentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// StatusUpdateLambda's forms of the ZainCash polling steps (app/payment/ZainCashPolling.kt).

fun String.isPendingStatus(): Boolean = app.payment.isPendingStatus(this)

fun MutableState<Boolean>.setBooleanState(value: Boolean) {
    this.value = value
}

/** A paid payment, settled once (actionState marks it): loading ends, the page closes, onResult(true). */
fun finishPaymentOnce(
    onResult: (Boolean) -> Unit, loading: MutableState<Boolean>, messageState: MutableState<String?>, pageShown: MutableState<Boolean>,
    actionState: MutableState<String?>, result: ZainCashPaymentResult,
) {
    if (actionState.value == "success") return
    actionState.value = "success"
    loading.value = false
    messageState.value = null
    pageShown.value = false
    onResult(true)
}

/** Goes on checking a pending payment (pendingState while it runs); no answer leaves the request's message. */
fun startPaymentPolling(
    payment: ZainCashPayment, requestMessage: String, scope: CoroutineScope, messageState: MutableState<String?>, pendingState: MutableState<Boolean>,
    onResult: (Boolean) -> Unit, loading: MutableState<Boolean>, pageShown: MutableState<Boolean>, actionState: MutableState<String?>, transactionId: String?,
) {
    pendingState.value = true
    scope.launch {
        val result = pollZainCash(payment, null, null, transactionId, 30, 2_000L)
        pendingState.value = false
        if (result?.isSuccess == true) finishPaymentOnce(onResult, loading, messageState, pageShown, actionState, result)
        else messageState.value = result?.message ?: requestMessage
    }
}
