/*
 * Shows the base fare, formatted here from the raw amount and currency, above two rows whose
 * labels and values arrive already formatted from the caller. FareCalculator.fareRow draws every
 * row.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.payment.FareCalculator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme

/**
 * Three-row fare breakdown: the formatted base fare followed by two label/value rows,
 * separated by dividers.
 */
@Composable
fun FareBreakdownRows(
    amount: Double,
    currency: String,
    secondLabel: String,
    secondValue: String,
    thirdLabel: String,
    thirdValue: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
    ) {
        // Only the base fare is formatted here, and the second and third values appear exactly as
        // passed.
        FareCalculator.fareRow(
            stringResource(com.toptaxi.passenger.R.string.passenger_parity_payment_base_fare),
            FareCalculator.formatAmount(currency, amount),
        )
        // Dividers use the theme's outlineVariant at 45% opacity, so their color follows the
        // current color scheme.
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f))
        FareCalculator.fareRow(secondLabel, secondValue)
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f))
        FareCalculator.fareRow(thirdLabel, thirdValue)
    }
}
