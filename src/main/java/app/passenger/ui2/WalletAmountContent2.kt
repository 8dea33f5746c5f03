/*
 * Shows a payment summary made of a label, the amount formatted by formatIqd with an "IQD "
 * prefix, and a subtitle string filled with the wallet value. walletValue.value is read during
 * composition, so the subtitle updates whenever that state changes.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R

@Composable
internal fun WalletAmountContent2(
    amount: Double,
    walletValue: MutableState<String>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            stringResource(R.string.wallet_payment_amount_label),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Double.toInt truncates toward zero, so 2500.9 is shown as 2500 and -3.7 as -3. Values
        // beyond the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE, and NaN becomes 0.
        Text(
            formatIqd(amount.toInt(), "IQD "),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            stringResource(R.string.wallet_areeba_subtitle, walletValue.value),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
