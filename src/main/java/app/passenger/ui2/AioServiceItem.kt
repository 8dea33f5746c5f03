/*
 * Describes one service entry: display text, icon, color, target route, whether it opens in a tab,
 * and an optional ride keyword.
 */
package app.passenger.ui2

import androidx.compose.ui.graphics.Color

data class AioServiceItem(
    val id: String,
    val label: String,
    val subtitle: String,
    val iconRes: Int,
    val color: Color,
    val route: String,
    val opensInTab: Boolean,
    val preferredRideKeyword: String?,
)
