package payment2

import androidx.compose.runtime.Composable
import app.payment.AppUiHelpers

/* The card payment screen's (CardPaymentForm's) info and status lines, as the FIB and QiCard screens show theirs. */

@Composable
fun InfoRow(text: String) = AppUiHelpers.BulletText(text)

/** The payment's status line: success, or a failure; loading marks one still in progress. */
@Composable
fun ProgressIndicator2(success: Boolean, message: String, loading: Boolean) = AppUiHelpers.StatusChip(success, message, loading)

/** A stepper's round button (AmountSummary's minus and plus), greyed out while disabled. */
@Composable
fun StepButton(icon: androidx.compose.ui.graphics.vector.ImageVector, enabled: Boolean, onClick: () -> Unit) {
    androidx.compose.material3.FilledTonalIconButton(onClick = onClick, enabled = enabled) {
        androidx.compose.material3.Icon(icon, contentDescription = null)
    }
}

/** An amount as the wallet shows it: grouped, with the currency (app.payment.formatIqd). */
fun formatAmount(amount: Double): String = app.payment.formatIqd(amount)
