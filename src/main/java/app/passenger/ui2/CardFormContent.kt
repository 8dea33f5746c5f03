/*
 * Lays out a card payment form as a full-width column of sections with 8dp spacing, all drawn by
 * AddressNormalizer from values and callbacks passed in at construction. The summary and hint
 * sections are always present. The billing, message and error sections are each gated by flags or
 * by a nullable callback held here. The class holds only read-only constructor values and keeps no
 * state of its own.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.payment.AddressNormalizer
import app.payment.TextChecks

class CardFormContent(
    val driverInfo: DriverInfo,
    val formData: String,
    val firstName: String,
    val lastName: String,
    val cardNumber: String,
    val expiryDate: Int,
    val startTime: Long,
    val endTime: Long,
    val billingCity: String,
    val billingZip: String,
    val billingCountry: String,
    val billingState: String,
    val amount: String,
    val currency: String,
    val merchantFlag: Boolean,
    val cardSavedFlag: Boolean,
    val cardSaveLabel: String,
    val cardCount: Int,
    val limitLength: Boolean,
    val onEmail: () -> Unit,
    val onSubmit: () -> Unit,
    val onBack: () -> Unit,
    val showHint: Boolean,
    val hintText: String,
    val hintValue: String,
    val hintOther: String,
    val hintExtra: String,
    val onHint: () -> Unit,
    val showMessage: Boolean,
    val messageText: String,
    val messageFlag: Boolean,
    val onMessage: () -> Unit,
    val showError: Boolean,
    val onError: (() -> Unit)?,
    val errorText: String,
    val errorFlag: Boolean,
    val errorAction: String,
    val onErrorAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // All arguments are positional and many share a type, such as the name, card and
            // billing Strings or the startTime and endTime Longs, so their order must follow
            // CardSummary's parameters.
            AddressNormalizer.CardSummary(
                Modifier.fillMaxWidth(),
                driverInfo,
                formData,
                firstName,
                lastName,
                cardNumber,
                expiryDate,
                startTime,
                endTime,
                billingCity,
                billingZip,
                billingCountry,
                billingState,
                amount,
                currency,
                merchantFlag,
                cardSavedFlag,
                cardSaveLabel,
                cardCount,
                limitLength,
                onEmail,
                onSubmit,
                onBack
            )
            // Billing is skipped only when TextChecks.isBlank(billingCity) is true and showHint is
            // false; setting showHint forces the section even with no city.
            if (!TextChecks.isBlank(billingCity) || showHint) {
                AddressNormalizer.BillingSection(
                    billingCity,
                    billingZip,
                    billingCountry,
                    billingState,
                    amount,
                    currency,
                    merchantFlag,
                    cardSavedFlag,
                    cardSaveLabel,
                    showHint,
                    hintText,
                    startTime,
                    endTime
                )
            }
            // Composed unconditionally; showHint does not gate it and only affects the billing
            // section above.
            AddressNormalizer.HintSection(hintValue, hintOther, hintExtra, startTime, endTime, onHint)
            if (showMessage) {
                // messageFlag is inverted before being passed, so true here arrives as false.
                AddressNormalizer.MessageSection(messageText, onMessage, !messageFlag)
            }
            // A non-null onError keeps the section composed even when showError is false, and both
            // values are forwarded to it.
            if (showError || onError != null) {
                AddressNormalizer.ErrorSection(showError, errorText, errorFlag, errorAction, onErrorAction, onError)
            }
        }
    }
}
