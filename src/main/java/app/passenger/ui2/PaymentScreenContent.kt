/*
 * Renders one of several small Compose pieces, chosen by index, that all read or write a single
 * shared MutableState<Any?>. The index decides how state.value is cast: Boolean for the dropdown
 * trailing icons, String for the error texts and the character counter, FibPaymentInfo for the
 * payment details block, and PaymentType for the cash and wallet picker. The button branches do
 * not read the state and only overwrite it with false. The caller must pass a state whose value
 * type matches the index, because each branch casts directly and a mismatch throws.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ButtonUi
import app.payment.FibPaymentInfo
import app.selection.ToggleAction
import app.passenger.profile.ButtonVariant
import com.seltetix.core.models.PaymentType
import com.toptaxi.passenger.R

class PaymentScreenContent(
    private val index: Int,
    private val state: MutableState<Any?>,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Any index outside 0 to 14, including a negative one, falls through to the else branch
        // and shows the payment type picker.
        when (index) {
            0 -> {
                // The non-null Boolean cast throws on a null value instead of defaulting to
                // collapsed, and the same holds for indices 2, 5, 13 and 14.
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
            }
            1 -> {
                // Shows the remaining characters against a limit of 100, clamped at zero: a
                // 30-character text shows 70, and a 120-character text shows 0. The cast is to
                // non-null String, so a null value throws here.
                Text(
                    text = stringResource(R.string.passenger_chat_chars_left, maxOf(100 - (state.value as String).length, 0)),
                )
            }
            2 -> {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
            }
            3 -> {
                // Clicking overwrites the shared state with false, whatever it held before.
                ButtonUi(
                    title = stringResource(R.string.common_close),
                    onClick = { state.value = false },
                    variant = ButtonVariant.Primary,
                    height = 42,
                )
            }
            4 -> {
                // A null text renders as an empty string. This variant differs from index 10 only
                // in its text style.
                Text(
                    text = (state.value as String?) ?: "",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            5 -> {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
            }
            6 -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // A null state gives a null transaction id, so the label is followed by an
                    // empty value.
                    val transactionId = (state.value as FibPaymentInfo?)?.transactionId
                    Text(
                        text = "${stringResource(R.string.wallet_payment_transaction_id_label)}: ${transactionId ?: ""}",
                    )
                    val paymentCode = (state.value as FibPaymentInfo?)?.paymentCode
                    // The payment code line appears only when a code is present, while the
                    // transaction id line is always shown.
                    if (paymentCode != null) {
                        Text(
                            text = "${stringResource(R.string.wallet_fib_payment_code)}: $paymentCode",
                        )
                    }
                    // The pending status text is shown whatever the payment info contains.
                    Text(
                        text = stringResource(R.string.wallet_fib_status_pending),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            7 -> {
                // This is the same outlined cancel button as indices 11 and 12, except that it is
                // 44 tall instead of 42.
                ButtonUi(
                    title = stringResource(R.string.common_cancel),
                    onClick = { state.value = false },
                    variant = ButtonVariant.Outline,
                    height = 44,
                )
            }
            8 -> {
                // Uses the default text style, unlike indices 4 and 10, which set bodyMedium and
                // bodySmall.
                Text(
                    text = (state.value as String?) ?: "",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                )
            }
            9 -> {
                // A plain text button that, like the other close and cancel branches, writes false
                // into the state.
                TextButton(onClick = { state.value = false }) {
                    Text(text = stringResource(R.string.common_close))
                }
            }
            10 -> {
                Text(
                    text = (state.value as String?) ?: "",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            11 -> {
                ButtonUi(
                    title = stringResource(R.string.common_cancel),
                    onClick = { state.value = false },
                    variant = ButtonVariant.Outline,
                    height = 42,
                )
            }
            // Renders the same button as index 11.
            12 -> {
                ButtonUi(
                    title = stringResource(R.string.common_cancel),
                    onClick = { state.value = false },
                    variant = ButtonVariant.Outline,
                    height = 42,
                )
            }
            13 -> {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
            }
            14 -> {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
            }
            else -> {
                // Each ToggleAction is selected when the state equals its payment type. A null or
                // other value leaves both unselected, and tapping either one writes its type into
                // the state.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    val cashSelected = state.value as PaymentType? == PaymentType.cash
                    ToggleAction(PaymentType.cash, cashSelected) { state.value = PaymentType.cash }
                    val walletSelected = state.value as PaymentType? == PaymentType.wallet
                    ToggleAction(PaymentType.wallet, walletSelected) { state.value = PaymentType.wallet }
                }
            }
        }
    }
}
