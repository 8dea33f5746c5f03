package app.passenger.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The one Color view of the palette that PassengerThemeContent provides (PassengerPalette holds
 * packed colour longs for Java callers). The palette's other names in the screens (LocalAppColors,
 * AppTheme.colors, LocalPassengerPalette, ...) stand for this view; the names a screen reads that
 * the palette has no field of are read from the field whose role they share.
 */
class PaletteColors(val palette: PassengerPalette) {
    val isDark: Boolean get() = palette.isDark
    val primary: Color get() = Color(palette.primary.toULong())
    val primaryDeep: Color get() = Color(palette.primaryDeep.toULong())
    val accent: Color get() = Color(palette.accent.toULong())
    val success: Color get() = Color(palette.success.toULong())
    val warning: Color get() = Color(palette.warning.toULong())
    val error: Color get() = Color(palette.error.toULong())
    val arrival: Color get() = Color(palette.arrival.toULong())
    val paymentRequest: Color get() = Color(palette.paymentRequest.toULong())
    val background: Color get() = Color(palette.background.toULong())
    val backgroundSecondary: Color get() = Color(palette.backgroundSecondary.toULong())
    val backgroundTertiary: Color get() = Color(palette.backgroundTertiary.toULong())
    val surface: Color get() = Color(palette.surface.toULong())
    val surfaceElevated: Color get() = Color(palette.surfaceElevated.toULong())
    val surfaceOverlay: Color get() = Color(palette.surfaceOverlay.toULong())
    val card: Color get() = Color(palette.card.toULong())
    val field: Color get() = Color(palette.field.toULong())
    val topBar: Color get() = Color(palette.topBar.toULong())
    val textPrimary: Color get() = Color(palette.textPrimary.toULong())
    val textSecondary: Color get() = Color(palette.textSecondary.toULong())
    val textTertiary: Color get() = Color(palette.textTertiary.toULong())
    val border: Color get() = Color(palette.border.toULong())
    val separator: Color get() = Color(palette.separator.toULong())
    val outlineSubtle: Color get() = Color(palette.outlineSubtle.toULong())
    val buttonDisabled: Color get() = Color(palette.buttonDisabled.toULong())
    val alertPeach: Color get() = Color(palette.alertPeach.toULong())

    // Names the screens read under other words for the same roles.
    val iconTint: Color get() = textSecondary
    val divider: Color get() = separator
    val cardBackground: Color get() = card
    val textMuted: Color get() = textTertiary
    val danger: Color get() = error
    val surfaceVariant: Color get() = backgroundSecondary
    val outline: Color get() = border
    val pickupColor: Color get() = success
    val dropoffColor: Color get() = error
    val inactiveThumb: Color get() = textTertiary
    val inactiveTrack: Color get() = buttonDisabled
    val backLabel: Color get() = primary
    val mapBackground: Color get() = background
    val gradientEnd: Color get() = primaryDeep
    val disabledGradient: Color get() = buttonDisabled
    val disabledContent: Color get() = textTertiary
    val secondary: Color get() = accent
    val textHint: Color get() = textTertiary
    val iconBackground: Color get() = backgroundSecondary
    val selectedTint: Color get() = primary
    val idleTint: Color get() = textTertiary
}

/** The palette view of the current composition (the palette PassengerThemeContent provides). */
object LocalPassengerPalette {
    val current: PaletteColors
        @Composable @ReadOnlyComposable get() = PaletteColors(PassengerThemeDefaults.LocalPalette.current)
}

/**
 * The current palette's colours read directly, for the screens that reach the palette through a
 * static name (PassengerThemeDefaults.palette / colors / current, PassengerTheme.colors).
 */
object CurrentPalette {
    val isDark: Boolean @Composable @ReadOnlyComposable get() = LocalPassengerPalette.current.isDark
    val primary: Color @Composable @ReadOnlyComposable get() = LocalPassengerPalette.current.primary
    val secondary: Color @Composable @ReadOnlyComposable get() = LocalPassengerPalette.current.secondary
    val accent: Color @Composable @ReadOnlyComposable get() = LocalPassengerPalette.current.accent
    val textSecondary: Color @Composable @ReadOnlyComposable get() = LocalPassengerPalette.current.textSecondary
    val iconTint: Color @Composable @ReadOnlyComposable get() = LocalPassengerPalette.current.iconTint
    val textHint: Color @Composable @ReadOnlyComposable get() = LocalPassengerPalette.current.textHint
    val hintText: Color @Composable @ReadOnlyComposable get() = LocalPassengerPalette.current.textHint
}
