/*
 * Lays out the body of a screen that pays a fixed wallet amount. It shows a provider badge and an
 * amount card, then either a button that creates the payment or, once a payment response exists,
 * its details with buttons to open the payment app and to check its status. The buttons hand the
 * shared state holders to createPayment, openPaymentApp, checkPaymentStatus and finishPayment.
 * This composable itself only reads paymentState, isProcessing, status, showPendingNote and
 * failureMessage, so the layout follows whatever those holders contain. The user flow is create
 * first, then open or check, then Done once the status is PAID.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.valvovik.payment.PaymentResponse
import app.valvovik.payment.PaymentStatus4
import app.valvovik.payment.PaymentManager
import app.passenger.profile.ButtonVariant
import app.passenger.profile.CardVariant
import app.payment.AppUiHelpers
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import app.components.ButtonUi

/**
 * Composable screen body for paying a fixed amount; all shared state is held in the passed
 * MutableState<Any?> holders, so every read below recomposes when another caller writes them.
 */
internal class WalletPaymentContent(
    private val scope: CoroutineScope,
    private val repository: PaymentManager,
    private val amount: Double,
    private val paymentId: String,
    private val cancelMessage: String,
    private val paymentState: MutableState<PaymentResponse?>,
    private val onDone: (Boolean) -> Unit,
    private val isProcessing: MutableState<Boolean>,
    private val messageState: MutableState<Int?>,
    private val context: Context,
    private val status: MutableState<PaymentStatus4>,
    private val linkState: MutableState<String?>,
    private val showPendingNote: MutableState<Boolean>,
    private val failureMessage: MutableState<String?>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The caller's padding is applied first, and the fixed 16.dp inset is added inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Surface(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(999),
                color = MaterialTheme.colorScheme.primaryContainer
            ) {
                PaymentProviderBadge()
            }

            ButtonUi.AppCard(
                variant = CardVariant.Elevated,
                shape = RoundedCornerShape(14.dp),
                containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.08f),
                elevation = 3.dp
            ) {
                AmountSummary(amount)
            }

            // The three info bullets show only while no payment response exists, so they disappear
            // as soon as a payment has been created.
            if (paymentState.value == null) {
                AppUiHelpers.BulletText(stringResource(R.string.wallet_fib_info_secure))
                AppUiHelpers.BulletText(stringResource(R.string.wallet_fib_info_app))
                AppUiHelpers.BulletText(stringResource(R.string.wallet_fib_info_instant))
            }

            val currentPayment = paymentState.value
            // With no payment yet, the only action is creating one; once a response is present,
            // the details card and the open-app and check-status pair replace that button.
            if (currentPayment == null) {
                // Both enabled and loading follow isProcessing, so while a creation is running the
                // button is disabled and cannot be tapped again.
                ButtonUi.PrimaryButton(
                    text = stringResource(
                        R.string.wallet_fib_create_payment
                    ),
                    onClick = { createPayment(scope, messageState, repository, amount, paymentId) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isProcessing.value,
                    loading = isProcessing.value,
                    height = 52.dp
                )
            } else {
                ButtonUi.AppCard(
                    variant = CardVariant.Standard,
                    shape = RoundedCornerShape(14.dp),
                    containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.08f)
                ) {
                    PaymentDetails(paymentState)
                }

                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Open-app is enabled only when paymentAppLink gives a non-blank link for the
                    // current payment; a null or blank link leaves it disabled, whatever
                    // isProcessing holds.
                    ButtonUi.PrimaryButton(
                        text = stringResource(R.string.wallet_fib_open_app),
                        onClick = { openPaymentApp(paymentState, context) },
                        modifier = Modifier.weight(1f),
                        enabled = !AppUiHelpers.paymentAppLink(paymentState).isNullOrBlank(),
                        height = 50.dp
                    )

                    // Check-status is disabled while isProcessing is true, so status checks cannot
                    // be started on top of each other from this button.
                    ButtonUi.PrimaryButton(
                        text = stringResource(R.string.wallet_fib_check_status),
                        onClick = { checkPaymentStatus(scope, linkState, paymentState, onDone, repository, status) },
                        modifier = Modifier.weight(1f),
                        enabled = !isProcessing.value,
                        variant = ButtonVariant.Outline,
                        height = 50.dp,
                        containerColor = Color.Transparent,
                        borderColor = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f)
                    )
                }
            }

            // This spinner repeats the busy signal below the buttons for as long as isProcessing
            // stays true.
            if (isProcessing.value) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            // The note needs both the flag and status PENDING; for example, CREATING_PAYMENT shows
            // the pending chip below but not this note.
            if (showPendingNote.value && status.value == PaymentStatus4.PENDING) {
                Text(
                    text = stringResource(R.string.wallet_payment_pending_note),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // PENDING and CREATING_PAYMENT share a chip with a loader, FAILED and EXPIRED share a
            // failure chip, and any status not listed shows no chip.
            when (status.value) {
                PaymentStatus4.PAID -> {
                    AppUiHelpers.StatusChip(
                        success = true,
                        text = stringResource(R.string.wallet_payment_success_title)
                    )
                }

                PaymentStatus4.PENDING, PaymentStatus4.CREATING_PAYMENT -> {
                    AppUiHelpers.StatusChip(
                        success = false,
                        text = stringResource(R.string.wallet_payment_pending_note),
                        showLoader = true
                    )
                }

                PaymentStatus4.FAILED,
                PaymentStatus4.EXPIRED -> {
                    // A null failureMessage falls back to the generic failure text, so FAILED or
                    // EXPIRED with no message still shows a readable chip.
                    val failedMessage = failureMessage.value
                        ?: stringResource(
                            R.string.wallet_payment_failed_fallback
                        )
                    AppUiHelpers.StatusChip(
                        success = false,
                        text = failedMessage
                    )
                }

                // CANCELLED shows the cancelMessage given at construction rather than a string
                // resource.
                PaymentStatus4.CANCELLED -> {
                    AppUiHelpers.StatusChip(
                        success = false,
                        text = cancelMessage
                    )
                }

                else -> {
                }
            }

            // Done appears only once status is PAID, and finishPayment receives onDone together
            // with the link and payment holders.
            if (status.value == PaymentStatus4.PAID) {
                ButtonUi.PrimaryButton(
                    text = stringResource(
                        R.string.common_done
                    ),
                    onClick = { finishPayment(linkState, paymentState, onDone) },
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // The weighted spacer takes up the leftover height of the full-size column, which
            // keeps all content above at the top.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
