/*
 * Composes the wallet top-up payment screen as one body that takes the scaffold padding and picks
 * a view from the shared MutableState values. The states are owned outside and passed in, and the
 * handlers and retry tasks built here receive the same state objects, so their writes change what
 * the next recomposition shows. The checks run in a fixed order: initializing spinner, a view
 * loading the pending URL, success summary, failure or cancellation, and otherwise the amount
 * entry view. A retry overlay is then drawn on top whenever pendingRetry is set.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.valvovik.payment.PaymentStatus2
import app.valvovik.payment.ZainCashPayment
import app.valvovik.payment.ZainCashPaymentResult
import app.payment.PaymentAndroidView
import app.payment.PaymentFailedContent
import app.payment.PaymentSuccessContent
import app.payment.ZainCashPaymentContent
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every input the screen needs; the callbacks onSelect and onDone and the strings
 * cancelledMessage and defaultMessage are passed through to the handlers and views below.
 */
class WalletPaymentContent3(
    val viewModel: ZainCashPayment,
    val cancelledMessage: String,
    val defaultMessage: String,
    val user: CoroutineScope,
    val onSelect: (String) -> Unit,
    val reference: String,
    val onDone: () -> Unit,
    val context: Context,
    val amount: Double,
    val currency: String,
    val isVisible: Boolean,
    val layoutDirection: LayoutDirection,
    val loadingState: MutableState<Boolean>,
    val paymentState: MutableState<PaymentStatus2>,
    val pendingMessage: MutableState<String?>,
    val retryState: MutableState<Boolean>,
    val pendingAction: MutableState<String>,
    val pendingRetry: MutableState<Any?>,
    val resultState: MutableState<ZainCashPaymentResult?>,
    val paymentResultState: MutableState<ZainCashPaymentResult?>,
    val cancelState: MutableState<String?>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // One fill modifier is reused for the Box and for each branch's root, so every state takes
        // up the whole padded area.
        val fillModifier = Modifier.fillMaxSize()
        Box(
            modifier = fillModifier.padding(padding)
        ) {
            // Both conditions are needed; loading with any other status moves on to the later
            // checks.
            if (loadingState.value && paymentState.value == PaymentStatus2.INITIALIZING) {
                Column(
                    modifier = fillModifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                    Spacer(modifier = Modifier.height(16.dp))
                    val message = stringResource(R.string.wallet_initializing_payment)
                    Text(
                        text = message,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            } else if (loadingState.value
                && paymentState.value == PaymentStatus2.PENDING
                && pendingMessage.value != null
                && pendingMessage.value?.isEmpty() == false) {
                // This branch runs only while loading with status PENDING and a non-empty
                // pendingMessage, which is then used as the URL, and the !! relies on that check.
                // With pendingMessage "" the chain skips this branch and, unless a later condition
                // matches, ends at the amount entry view.
                val pendingUrl = pendingMessage.value!!
                // The handlers are remembered against the plain values only; the MutableState<Any?>
                // objects are read through their references, so they are not keys.
                val paymentActionHandler = remember(viewModel, cancelledMessage, defaultMessage, user, onSelect, reference) {
                    PaymentActionHandler(
                        viewModel = viewModel,
                        cancelledMessage = cancelledMessage,
                        defaultMessage = defaultMessage,
                        user = user,
                        retryState = retryState,
                        pendingAction = pendingAction,
                        pendingRetry = pendingRetry,
                        loadingState = loadingState,
                        resultState = resultState,
                        onSelect = onSelect,
                        errorState = paymentResultState,
                        reference = reference
                    )
                }
                // Built with the same arguments as the action handler, so both callbacks write the
                // same retry, loading, result and error states. errorState receives
                // paymentResultState, the same state that the success branch reads.
                val paymentResultHandler = remember(viewModel, cancelledMessage, defaultMessage, user, onSelect, reference) {
                    PaymentResultHandler(
                        viewModel = viewModel,
                        cancelledMessage = cancelledMessage,
                        defaultMessage = defaultMessage,
                        user = user,
                        retryState = retryState,
                        pendingAction = pendingAction,
                        pendingRetry = pendingRetry,
                        loadingState = loadingState,
                        resultState = resultState,
                        onSelect = onSelect,
                        errorState = paymentResultState,
                        reference = reference
                    )
                }
                PaymentAndroidView(
                    url = pendingUrl,
                    modifier = fillModifier,
                    onPaymentAction = paymentActionHandler,
                    onPaymentResult = paymentResultHandler
                )
            } else if (paymentState.value == PaymentStatus2.SUCCESS && paymentResultState.value != null) {
                // Success also needs a stored result; SUCCESS with a null paymentResultState falls
                // past this branch and, when cancelState is null, shows the amount entry view.
                val zainCashPaymentResult = paymentResultState.value!!
                // Remembered against onDone only, so the wrapper is rebuilt only when a different
                // done callback arrives.
                val voidCallbackAction = remember(onDone) {
                    VoidCallbackAction(
                        action = onDone,
                        id = 8
                    )
                }
                PaymentSuccessContent(
                    paymentResult = zainCashPaymentResult,
                    onDone = voidCallbackAction
                )
            } else if (paymentState.value == PaymentStatus2.FAILED
                || paymentState.value == PaymentStatus2.CANCELLED
                || cancelState.value != null && loadingState.value) {
                // && binds tighter than ||, so this branch also catches a non-null cancelState
                // while loading, whatever the status. The message prefers cancelState and then
                // falls back by status: CANCELLED with a null cancelState shows cancelledMessage,
                // and FAILED with cancelState "Timeout" shows "Timeout".
                val string: String = if (paymentState.value == PaymentStatus2.CANCELLED) {
                    cancelState.value ?: cancelledMessage
                } else {
                    cancelState.value ?: defaultMessage
                }
                // Keyed on the payment inputs only; loadingState and retryState are state objects
                // read through their references, so they are not keys.
                val retryAction = remember(user, viewModel, context, amount, currency) {
                    PlacesLookupTask(
                        loadingState,
                        user,
                        viewModel,
                        context,
                        amount,
                        currency,
                        retryState
                    )
                }
                // Cancel reuses onDone directly, so leaving from the failure view takes the same
                // path as finishing a payment.
                PaymentFailedContent(
                    error = string,
                    onRetry = retryAction,
                    onCancel = onDone
                )
            } else {
                // Reached when nothing above matched, including INITIALIZING while not loading, in
                // which case isInitializing is still true for the entry view.
                val isInitializing = paymentState.value == PaymentStatus2.INITIALIZING
                // Taken from the layoutDirection passed in rather than read from the composition.
                val isRtl = layoutDirection == LayoutDirection.Rtl
                val topUpAction = remember(user, viewModel, context, amount, currency) {
                    PlacesLookupTask(
                        user,
                        viewModel,
                        context,
                        amount,
                        currency,
                        retryState,
                        loadingState
                    )
                }
                ZainCashPaymentContent(
                    amount = amount,
                    isInitializing = isInitializing,
                    isVisible = isVisible,
                    isRtl = isRtl,
                    onTopUp = topUpAction
                )
            }
            // Checked after the chain of branches, so the overlay is a later child of the Box and
            // is drawn over whichever branch was shown.
            if (pendingRetry.value != null) {
                // A black scrim at 20% alpha dims the content beneath, while WalletPaymentContent2
                // renders the overlay from pendingRetry and resultState.
                val color = Color.Black.copy(alpha = 0.2f)
                val overlayContent = WalletPaymentContent2(
                    pendingRetry = pendingRetry,
                    resultState = resultState,
                    id = 1
                )
                Surface(
                    modifier = fillModifier,
                    color = color,
                    content = overlayContent
                )
            }
        }
    }
}
