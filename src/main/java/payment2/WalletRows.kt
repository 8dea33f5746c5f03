package payment2

import androidx.compose.runtime.Composable
import app.payment.AppUiHelpers

/* The card payment screen's (CardPaymentForm's) info and status lines, as the FIB and QiCard screens show theirs. */

@Composable
fun InfoRow(text: String) = AppUiHelpers.BulletText(text)

/** The payment's status line: success, or a failure; loading marks one still in progress. */
@Composable
fun ProgressIndicator2(success: Boolean, message: String, loading: Boolean) = AppUiHelpers.StatusChip(success, message, loading)
