package app.payment

import androidx.compose.runtime.MutableState
import app.valvovik.payment.ZainCashPayment
import app.valvovik.payment.ZainCashPaymentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Polling a ZainCash payment's verify until the gateway decides it (loadFareEstimate's steps; the
// app.passenger.common and common forms hand on here). Only the gateway's answer makes one paid.

/** The gateway's words for a payment still under way (ZainCashPayment.applyCallbackStatus's). */
fun isPendingStatus(status: String?): Boolean = status?.trim()?.lowercase() in
    setOf("awaiting_confirmation", "pending", "created", "waiting", "initiated", "inprogress", "in_progress", "processing")

/**
 * Verifies the payment up to attempts times, delayMs apart, while the pay page (pageState) is
 * open, until the answer is no longer pending; each answer goes to onAnswer. The last answer, or
 * null when none came.
 */
suspend fun pollZainCash(
    payment: ZainCashPayment, pageState: MutableState<String?>?, token: String?, transactionId: String?, attempts: Int, delayMs: Long,
    onAnswer: (ZainCashPaymentResult) -> Unit = {},
): ZainCashPaymentResult? {
    var last: ZainCashPaymentResult? = null
    for (attempt in 1..attempts) {
        last = payment.verifyPayment(token, transactionId)?.also(onAnswer)
        if (last != null && !isPendingStatus(last.status) || pageState?.value == null && pageState != null) break
        if (attempt < attempts) delay(delayMs)
    }
    return last
}

suspend fun pollPaymentStatus(payment: ZainCashPayment, pageState: MutableState<String?>, token: String?, transactionId: String?, attempts: Int, delayMs: Long) =
    pollZainCash(payment, pageState, token, transactionId, attempts, delayMs)

/** A paid payment, settled once: the status says success, the page closes, onSuccess gets its transaction. */
fun finishPaymentOnce(
    onSuccess: (String) -> Unit, statusState: MutableState<String?>, errorState: MutableState<String?>, pageShown: MutableState<Boolean>,
    codeState: MutableState<String?>, result: ZainCashPaymentResult,
) {
    if (statusState.value == "success") return
    statusState.value = "success"
    errorState.value = null
    pageShown.value = false
    codeState.value = result.transactionId
    onSuccess(result.transactionId.orEmpty())
}

/** Goes on checking a pending payment in the background (a minute, every 2 s); no answer leaves pendingMessage. */
fun startPaymentPolling(
    payment: ZainCashPayment, pendingMessage: String, scope: CoroutineScope, errorState: MutableState<String?>, pageState: MutableState<String?>,
    onSuccess: (String) -> Unit, statusState: MutableState<String?>, pageShown: MutableState<Boolean>, codeState: MutableState<String?>, transactionId: String?,
) {
    scope.launch {
        val result = pollZainCash(payment, null, null, transactionId, 30, 2_000L)
        if (result?.isSuccess == true) finishPaymentOnce(onSuccess, statusState, errorState, pageShown, codeState, result)
        else errorState.value = result?.message ?: pendingMessage
    }
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) = ActionRouter.setBooleanState(state, value)

/** A flag's new value (DeferredAction's input reset), as setBooleanState sets it. */
fun updateBooleanState(state: MutableState<Boolean>, value: Boolean) = setBooleanState(state, value)
