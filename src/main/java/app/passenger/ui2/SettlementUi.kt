/*
 * Holds what the UI shows for one settlement; detail may be null.
 */
package app.passenger.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class SettlementUi(
    val label: String,
    val icon: ImageVector,
    val color: Color,
    val detail: String?
)
