package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.payment.AddressNormalizer
import com.toptaxi.passenger.R

// The card form's sections (CardFormContent), each given its arguments in the form's order.

/**
 * The card's summary: the driver's name, the holder's name, the card number (its last four digits
 * when [limitLength]), the amount, the saved-card label when [cardSavedFlag], and the email, back
 * and submit actions.
 */
@Composable
fun AddressNormalizer.CardSummary(
    modifier: Modifier, driver: DriverInfo, formData: String, firstName: String, lastName: String, cardNumber: String,
    expiryDate: Int, startTime: Long, endTime: Long, billingCity: String, billingZip: String, billingCountry: String,
    billingState: String, amount: String, currency: String, merchantFlag: Boolean, cardSavedFlag: Boolean,
    cardSaveLabel: String, cardCount: Int, limitLength: Boolean, onEmail: () -> Unit, onSubmit: () -> Unit, onBack: () -> Unit,
) = Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
    Text(driver.name, fontWeight = FontWeight.Bold)
    Text("$firstName $lastName".trim())
    Text(if (limitLength) cardNumber.takeLast(4) else cardNumber)
    Text("$amount $currency".trim(), style = MaterialTheme.typography.titleMedium)
    if (cardSavedFlag) Text(cardSaveLabel, color = MaterialTheme.colorScheme.onSurfaceVariant)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        IconButton(onEmail) { Icon(Icons.Filled.Email, contentDescription = null) }
        TextButton(onBack) { Text(stringResource(R.string.common_back)) }
        Button(onSubmit) { Text(stringResource(R.string.common_confirm)) }
    }
}

/** The billing address in one line, then [hintText] when [showHint]. */
@Composable
fun AddressNormalizer.BillingSection(
    city: String, zip: String, country: String, state: String, amount: String, currency: String, merchantFlag: Boolean,
    cardSavedFlag: Boolean, cardSaveLabel: String, showHint: Boolean, hintText: String, startTime: Long, endTime: Long,
) = Column {
    Text(listOf(city, state, zip, country).filter { it.isNotBlank() }.joinToString(", "))
    if (showHint) Text(hintText, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** The hint's non-blank texts; a tap runs [onHint]. */
@Composable
fun AddressNormalizer.HintSection(value: String, other: String, extra: String, startTime: Long, endTime: Long, onHint: () -> Unit) =
    Column(Modifier.clickable(onClick = onHint)) {
        listOf(value, other, extra).filter { it.isNotBlank() }.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
    }

/** The message [text]; a tap runs [onMessage] while [enabled]. */
@Composable
fun AddressNormalizer.MessageSection(text: String, onMessage: () -> Unit, enabled: Boolean) =
    Text(text, Modifier.clickable(enabled = enabled, onClick = onMessage))

/**
 * The error [text] in the error colour when [showError], its [action] button (enabled by
 * [enabled]) and, when [onRetry] is given, a retry button.
 */
@Composable
fun AddressNormalizer.ErrorSection(showError: Boolean, text: String, enabled: Boolean, action: String, onAction: () -> Unit, onRetry: (() -> Unit)?) =
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (showError) Text(text, Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
        if (action.isNotBlank()) TextButton(onAction, enabled = enabled) { Text(action) }
        if (onRetry != null) IconButton(onRetry) { Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.common_retry)) }
    }
