package app.passenger.theme

import androidx.compose.ui.graphics.Color

/**
 * The palette as the sign-in, onboarding and sheet screens read it: Compose screens as Colors
 * under their role names, R8-shaped and Java screens as packed colour fields. Each name reads the
 * palette field whose role it shares.
 */
class DisplayState(val palette: PassengerPalette) {
    private val colors = PaletteColors(palette)
    val textPrimary: Color get() = colors.textPrimary
    val textSecondary: Color get() = colors.textSecondary
    val accent: Color get() = colors.accent
    val card: Color get() = colors.card
    val titleColor: Color get() = colors.textPrimary
    val bodyColor: Color get() = colors.textSecondary
    val secondaryText: Color get() = colors.textSecondary
    val accentColor: Color get() = colors.accent
    val cardBorder: Color get() = colors.border
    val inputBorder: Color get() = colors.border
    val inputBackground: Color get() = colors.field
    val inputText: Color get() = colors.textPrimary
    val disabledButton: Color get() = colors.buttonDisabled
    val appBarBackground: Color get() = colors.topBar
    val border: Color get() = colors.border

    @JvmField val textColor: Long = palette.textPrimary
    @JvmField val iconColor: Long = palette.textSecondary
    @JvmField val borderColor: Long = palette.border
    @JvmField val buttonColor: Long = palette.card
    @JvmField val tint: Long = palette.textSecondary
    @JvmField val iconTint: Long = palette.textSecondary
    /** The enabled gradient's end stop and the disabled fill. */
    @JvmField val set: Long = palette.primaryDeep
    @JvmField val display: Long = palette.buttonDisabled
    /** The country sheet's search field and the picked country. */
    @JvmField val fieldColor: Long = palette.field
    @JvmField val highlightColor: Long = palette.primary
}
