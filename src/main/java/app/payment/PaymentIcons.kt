package app.payment

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The payment icons RideSummaryContent draws: its confirm action. */
object PaymentIcons {
    fun actionIcon(): ImageVector = Icons.Filled.Check
}
