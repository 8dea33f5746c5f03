/*
 * Renders the bottom of the payment sheet by testing conditions in a fixed order. A success state
 * shows the amount with an action. A failed or cancelled state shows a message card. An active
 * status with a non-blank pay link shows the pay page. Anything else shows the amount label. Each
 * branch returns right after emitting content, so only one is drawn per composition.
 */
package app.passenger.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import checkout.amountAction
import checkout.amountLabel
import checkout.messageCard
import checkout.payPageLink
import kotlinx.coroutines.CoroutineScope
import payment.PaymentManager
import payment.PaymentResult
import app.valvovik.payment.PaymentState
import app.ride.MultiLambda
import sheet.SheetAction
import java.util.Locale

/**
 * Bottom section of the payment sheet, chosen by the current [PaymentState].
 */
internal class PaymentStatusContent(
    private val amount: Double,
    private val onAction: (Any?) -> Unit,
    private val resultState: MutableState<PaymentResult?>,
    private val session: PaymentManager,
    private val onClose: () -> Unit,
    private val navigator: CoroutineScope,
    private val messageState: MutableState<PaymentState>,
    private val loadingState: MutableState<String?>,
    private val completedState: MutableState<Boolean>,
    private val statusState: MutableState<Boolean>,
    private val payLinkState: MutableState<String?>,
    private val linkResultState: MutableState<Any?>,
    private val busyState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // Reading through the delegate makes this composable recompose when messageState changes.
        val paymentState by messageState
        if (paymentState == PaymentState.SUCCESS) {
            // The lambda reads resultState when it is invoked, so it passes the latest result
            // rather than the one seen during composition.
            amountAction(amount, { onAction(resultState.value) })
            return
        }
        if ((paymentState == PaymentState.FAILED)
            || paymentState == PaymentState.CANCELLED
        ) {
            val errorMessage by loadingState
            // Without an explicit message, a non-successful gateway status describes the failure.
            val displayMessage = errorMessage ?: resultState.value?.let { result ->
                if (!result.status.lowercase(Locale.ROOT).let {
                        it == "completed" || it == "succeeded" || it == "success" || it == "paid"
                    }
                ) {
                    // A status of "FAILED" with no gateway message gives "Payment FAILED". A
                    // status of "Paid" counts as success and yields null, so the text falls back
                    // to "Payment failed" unless loadingState holds a message.
                    result.gatewayMessage ?: "Payment ${result.status}"
                } else {
                    null
                }
            } ?: "Payment failed"
            messageCard(displayMessage, SheetAction(session, completedState, statusState, 4), onClose)
            return
        }
        // The pay page appears only while statusState is true and payLinkState holds non-blank
        // text. Otherwise control drops to the amount label.
        if (statusState.value) {
            val orderLink = payLinkState.value
            if (!orderLink.isNullOrBlank()) {
                payPageLink(payLinkState.value!!, MultiLambda(session, navigator, linkResultState, statusState, 1))
                return
            }
        }
        val isBusy = busyState.value
        if (!isBusy && paymentState != PaymentState.INITIALIZING) {
            amountLabel(amount)
        } else {
            amountLabel(amount)
        }
    }

}
