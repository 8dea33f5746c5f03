package app.passenger.theme

import androidx.compose.ui.graphics.Color

/* The palette's Color view under the other names the screens import from this package. */
typealias LocalAppColors = LocalPassengerPalette
typealias LocalPassengerColors = LocalPassengerPalette

/** Fixed tints of the ride details rows, the same in light and dark mode. */
object AppColors {
    val Green = Color(0xFF34C759)
    val Red = Color(0xFFFF3B30)
    val Yellow = Color(0xFFFFCC00)
    val Purple = Color(0xFFAF52DE)
    val Orange = Color(0xFFFF9500)
}
