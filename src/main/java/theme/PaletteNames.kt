package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import app.passenger.theme.PaletteColors
import app.passenger.theme.PassengerPalette
import app.passenger.theme.PassengerThemeDefaults

/*
 * The palette under the names the screens of this package import. The Compose screens read the
 * Color view (PaletteColors); the R8-shaped screens consume the local that PassengerThemeContent
 * provides and read PassengerPalette's packed longs.
 */
typealias LocalPassengerPalette = app.passenger.theme.LocalPassengerPalette
typealias LocalPassengerColors = app.passenger.theme.LocalPassengerPalette
typealias LocalAppTheme = app.passenger.theme.LocalPassengerPalette
typealias TaxiColors = PassengerPalette
typealias PaxUiPalette = PassengerPalette
typealias AppColors = PassengerPalette

object AppTheme {
    val colors: PaletteColors
        @Composable @ReadOnlyComposable get() = app.passenger.theme.LocalPassengerPalette.current
}

@Composable
@ReadOnlyComposable
fun appColors(): PaletteColors = app.passenger.theme.LocalPassengerPalette.current

object TaxiTheme {
    val localColors: ProvidableCompositionLocal<PassengerPalette> = PassengerThemeDefaults.LocalPalette
}

object AppColorLocals {
    val LocalAppColors: ProvidableCompositionLocal<PassengerPalette> = PassengerThemeDefaults.LocalPalette
}

/** The palette as the sign-up's OTP card reads it. */
typealias PassengerThemeTokens = app.passenger.theme.DisplayState
