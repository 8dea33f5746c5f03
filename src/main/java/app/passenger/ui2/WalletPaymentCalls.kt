package app.passenger.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.valvovik.payment.ZainCashPayment
import app.valvovik.payment.ZainCashPaymentResult
import kotlinx.coroutines.CoroutineScope

// WalletPaymentContent3 builds these Java classes with named arguments, which Kotlin takes only for
// Kotlin functions: each function hands its arguments on, in order, to the class's constructor.

fun PaymentActionHandler(
    viewModel: ZainCashPayment, cancelledMessage: String, defaultMessage: String, user: CoroutineScope,
    retryState: MutableState<Boolean>, pendingAction: MutableState<String>, pendingRetry: MutableState<Any?>,
    loadingState: MutableState<Boolean>, resultState: MutableState<ZainCashPaymentResult?>, onSelect: (String) -> Unit,
    errorState: MutableState<ZainCashPaymentResult?>, reference: String,
): PaymentActionHandler = PaymentActionHandler(
    viewModel, cancelledMessage, defaultMessage, user, retryState as MutableState<*>, pendingAction, pendingRetry,
    loadingState, resultState, onSelect, errorState, reference,
)

fun PaymentResultHandler(
    viewModel: ZainCashPayment, cancelledMessage: String, defaultMessage: String, user: CoroutineScope,
    retryState: MutableState<Boolean>, pendingAction: MutableState<String>, pendingRetry: MutableState<Any?>,
    loadingState: MutableState<Boolean>, resultState: MutableState<ZainCashPaymentResult?>, onSelect: (String) -> Unit,
    errorState: MutableState<ZainCashPaymentResult?>, reference: String,
): PaymentResultHandler = PaymentResultHandler(
    viewModel, cancelledMessage, defaultMessage, user, retryState as MutableState<*>, pendingAction, pendingRetry,
    loadingState, resultState, onSelect, errorState, reference,
)

fun VoidCallbackAction(action: () -> Unit, id: Int): VoidCallbackAction = VoidCallbackAction(action as Function0<*>, id)

/** The overlay while a payment check runs (pendingRetry set): the pending note over a spinner. */
fun WalletPaymentContent2(pendingRetry: MutableState<Any?>, resultState: MutableState<ZainCashPaymentResult?>, id: Int): @Composable () -> Unit = {
    WalletPaymentContent2(remember { mutableStateOf(VerificationStep.PENDING) }, remember { mutableStateOf(0) })
}

/** PaymentResultCallback, a raw ValueCallback in Java, as the ValueCallback<String> WebView takes. */
fun android.webkit.WebView.evaluateJavascript(script: String, callback: PaymentResultCallback) =
    evaluateJavascript(script) { callback.onReceiveValue(it) }

/** A state's new value, as LoadPaymentMethods sets it. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

// ZainCashPayment's and its result's members under the names the polling steps read.
val ZainCashPayment.transActionId: String? get() = transactionId
val ZainCashPayment.paymentStatus get() = state
val ZainCashPayment.stateFlow get() = state
val ZainCashPayment.errorMessage get() = error
val ZainCashPayment.errorFlow get() = error
fun ZainCashPayment.showError(message: String) = setErrorMessage(message)
fun ZainCashPaymentResult.isSuccess(): Boolean = isSuccess
