/*
 * Renders a wallet amount in one of four layouts chosen by variant. Variants 0 and 1 stack a
 * label, the amount and a subtitle. Variant 2 shows only the amount as white text. Any other value
 * shows a centred stack that ends with an add-funds line. Each layout formats the amount in its
 * own way, so the same amount can read differently from one variant to another.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.payment.FareCalculator
import com.toptaxi.passenger.R
import java.text.NumberFormat
import java.util.Locale

class WalletAmountContent(
    val variant: Int,
    val amount: Double,
) {
    @Composable
    operator fun invoke() {
        // Variant is checked on each composition, and every value outside 0 to 2, negatives
        // included, falls to the else layout.
        when (variant) {
            0 -> {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.wallet_payment_amount_label), color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // toInt truncates toward zero before formatting, so an amount of 2500.9 is
                    // passed as 2500.
                    Text(AmountFormatter.format(amount.toInt(), "IQD "), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                    Text(stringResource(R.string.wallet_fib_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
            1 -> {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.wallet_payment_amount_label), color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // This differs from variant 0 only in the primary-coloured amount and the
                    // qicard subtitle.
                    Text(AmountFormatter.format(amount.toInt(), "IQD "), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                    Text(stringResource(R.string.wallet_qicard_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
            2 -> {
                // The currency text comes from a string resource here, and the full Double is
                // passed, so any rounding is left to FareCalculator.formatAmount.
                Text(
                    FareCalculator.formatAmount(stringResource(R.string.passenger_parity_currency_iqd), amount),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            else -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(stringResource(R.string.wallet_payment_amount_label), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    // Whole dinars, grouped by the device locale
                    val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                    // With no fraction digits, NumberFormat rounds rather than truncates,
                    // half-even by default. So 2500.9 shows as 2,501 in an English locale, while
                    // variants 0 and 1 pass 2500 for the same amount.
                    numberFormat.maximumFractionDigits = 0
                    // The IQD prefix is written into the code here, while variant 2 reads its
                    // currency text from resources.
                    Text("IQD " + numberFormat.format(amount), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                    // Only this layout ends with the add-funds string; variants 0 and 1 end with a
                    // payment-specific subtitle.
                    Text(stringResource(R.string.passenger_wallet_add_funds), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
