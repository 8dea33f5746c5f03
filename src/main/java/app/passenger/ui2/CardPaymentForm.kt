/*
 * Lays out a card payment screen from top to bottom: a pill header, an amount card, security info
 * rows, card number, name, expiry and CVV fields, a pay button, a status message, error texts, and
 * a Done button once payment is approved. The caller owns every piece of state as MutableState
 * holders, and the form only reads them to decide what to show. It also passes them into
 * remembered handler objects (CardNumberChange, StateUpdater, PayAction, DoneAction), which write
 * back through the same holders. Reading a holder's value during composition is what makes the
 * form redraw when a handler or the view model changes it. The payment status drives which
 * ProgressIndicator2 message appears.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.passenger.profile.CardVariant
import app.valvovik.payment.PaymentProcessor
import app.valvovik.payment.PaymentStatus3
import com.toptaxi.passenger.R
import app.components.ButtonUi.PrimaryButton as AppButton
import app.components.ButtonUi.AppCard
import app.components.ButtonUi.AppTextField
import kotlinx.coroutines.CoroutineScope
import payment2.InfoRow
import payment2.ProgressIndicator2

/**
 * Implements a composable function type taking PaddingValues, so an instance can be given directly
 * wherever such a content lambda is expected.
 */
class CardPaymentForm(
    val viewModel: PaymentProcessor,
    val canSubmit: Boolean,
    val isSubmitting: MutableState<Boolean>,
    val callback: CoroutineScope,
    val currency: String,
    val amount: Double,
    val merchantId: String,
    val sessionId: String,
    val authenticatingMessage: String,
    val cancelledMessage: String,
    val skipCardValidation: Boolean,
    val onSuccess: (String?) -> Unit,
    val defaultErrorState: MutableState<String?>,
    val amountState: MutableState<String?>,
    val errorState: MutableState<String?>,
    val cardNumberState: MutableState<String>,
    val cardNameState: MutableState<String>,
    val expiryState: MutableState<String>,
    val cvvState: MutableState<String>,
    val isVerifying: MutableState<Boolean>,
    val paymentState: MutableState<String?>,
    val paymentStatus: MutableState<PaymentStatus3?>,
    val failureMessage: MutableState<String?>,
    val dismissState: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The caller's padding is applied first, then a fixed 16dp inset inside it.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(999.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
                content = PaymentHeaderContent,
            )
            AppCard(
                variant = CardVariant.Elevated,
                shape = RoundedCornerShape(14.dp),
                containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.08f),
                elevation = 3.dp,
                content = AmountCardContent(amount, amountState),
            )
            // The three info rows appear only while errorState holds null; any error text there
            // hides them.
            if (errorState.value == null) {
                InfoRow(stringResource(R.string.wallet_areeba_info_secure))
                InfoRow(stringResource(R.string.wallet_areeba_info_3ds))
                InfoRow(stringResource(R.string.wallet_areeba_info_cards))
            }

            val cardNumberLabel = stringResource(R.string.wallet_areeba_card_number)
            // Keyed on viewModel alone, so the card number and amount holders are captured at
            // first composition; swapping in new holder instances without a new viewModel keeps
            // the old ones.
            val onCardNumberChange = remember(viewModel) {
                CardNumberChange(viewModel, cardNumberState, amountState)
            }
            AppTextField(
                value = cardNumberState.value,
                onValueChange = onCardNumberChange,
                label = cardNumberLabel,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )

            // No remember keys, so each StateUpdater is built once per composition position and
            // always writes to the holder it was first given, along with its own integer argument.
            val onCardNameChange = remember { StateUpdater(22, cardNameState) }
            AppTextField(
                value = cardNameState.value,
                onValueChange = onCardNameChange,
                label = stringResource(R.string.wallet_areeba_card_name),
                singleLine = true,
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                val expiryLabel = stringResource(R.string.wallet_areeba_expiry)
                val onExpiryChange = remember { StateUpdater(23, expiryState) }
                AppTextField(
                    value = expiryState.value,
                    onValueChange = onExpiryChange,
                    modifier = Modifier.weight(1f),
                    label = expiryLabel,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )

                val cvvLabel = stringResource(R.string.wallet_areeba_cvv)
                val onCvvChange = remember { StateUpdater(24, cvvState) }
                AppTextField(
                    value = cvvState.value,
                    onValueChange = onCvvChange,
                    modifier = Modifier.weight(1f),
                    label = cvvLabel,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                )
            }

            val payNowText = stringResource(R.string.wallet_areeba_pay_now)
            // Example: canSubmit true, isSubmitting false and isVerifying true gives a disabled
            // button that still shows loading.
            val payEnabled = canSubmit && !isSubmitting.value && !isVerifying.value
            val payLoading = isSubmitting.value || isVerifying.value
            // The keys omit the MutableState<Any?> holders for card fields, isVerifying, paymentState
            // and errorState, so those are captured once. Their values are read through the
            // holders, so edits are still seen.
            val onPay = remember(isSubmitting, callback, currency, viewModel, amount, merchantId, sessionId) {
                // PayAction receives the holders themselves rather than their current values, so
                // at click time it works from whatever the fields and flags hold then.
                PayAction(
                    isVerifying,
                    isSubmitting,
                    callback,
                    currency,
                    expiryState,
                    paymentState,
                    viewModel,
                    cardNumberState,
                    cvvState,
                    cardNameState,
                    amount,
                    merchantId,
                    sessionId,
                    errorState,
                )
            }
            AppButton(
                text = payNowText,
                onClick = onPay,
                modifier = Modifier.fillMaxWidth(),
                enabled = payEnabled,
                loading = payLoading,
                height = 52.dp,
            )
            // A separate spinner under the button appears only while isSubmitting is set, even
            // though the button's loading flag also covers that case.
            if (isSubmitting.value) {
                CircularProgressIndicator()
            }

            // A null status, or any value not listed, falls through to the empty branch and shows
            // no status block.
            when (paymentStatus.value) {
                PaymentStatus3.PROCESSING,
                PaymentStatus3.AUTHENTICATING_3DS,
                PaymentStatus3.TOKENIZING,
                    -> {
                    // Of the three in-progress statuses, only 3DS authentication uses the caller's
                    // message; the other two share the pending note.
                    val message = if (paymentStatus.value == PaymentStatus3.AUTHENTICATING_3DS) {
                        authenticatingMessage
                    } else {
                        stringResource(R.string.wallet_payment_pending_note)
                    }
                    // Among all branches, only the in-progress group passes true as the third
                    // argument, and only APPROVED passes true as the first.
                    ProgressIndicator2(false, message, true)
                }
                PaymentStatus3.APPROVED -> {
                    ProgressIndicator2(true, stringResource(R.string.wallet_payment_success_title), false)
                }
                PaymentStatus3.CANCELLED -> {
                    ProgressIndicator2(false, cancelledMessage, false)
                }
                PaymentStatus3.DECLINED,
                PaymentStatus3.FAILED,
                    -> {
                    // A message set by the caller wins; when failureMessage is null, the generic
                    // fallback string is used.
                    val message = failureMessage.value ?: stringResource(R.string.wallet_payment_failed_fallback)
                    ProgressIndicator2(false, message, false)
                }
                else -> {}
            }

            // The condition checks only that the field has non-whitespace text and that
            // skipCardValidation is false.
            if (!cardNumberState.value.isBlank() && !skipCardValidation) {
                Text(
                    stringResource(R.string.wallet_areeba_invalid_card),
                    color = MaterialTheme.colorScheme.error,
                )
            }
            // Copied into a local because MutableState.value is not a stable property, so a null
            // check on it could not smart-cast it to String.
            val paymentError = paymentState.value
            if (paymentError != null) {
                Text(paymentError, color = MaterialTheme.colorScheme.error)
            }

            if (paymentStatus.value == PaymentStatus3.APPROVED) {
                // Example: errorState null and defaultErrorState "abc" gives "abc"; if both are
                // null or blank, no Done button is shown even after approval.
                val reference = errorState.value ?: defaultErrorState.value
                if (reference != null && !reference.isBlank()) {
                    val doneText = stringResource(R.string.common_done)
                    // Keyed on onSuccess and defaultErrorState only; dismissState and errorState
                    // are captured by the first DoneAction built here.
                    val onDone = remember(onSuccess, defaultErrorState) {
                        DoneAction(onSuccess, dismissState, errorState, defaultErrorState, 1)
                    }
                    AppButton(
                        text = doneText,
                        onClick = onDone,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // The weighted spacer takes the column's leftover height below the content.
            Spacer(Modifier.weight(1f))
        }
    }
}
