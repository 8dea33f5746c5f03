package theme

import androidx.compose.ui.graphics.Color

/** The sign-in screen's field colours (ComposeLambda kind 3 draws the phone placeholder in [placeholder]). */
data class LoginColors(val placeholder: Color)

/** The palette's Color view under the name the gradient cards read (ComposeLambda's last kind). */
typealias PassengerColors = app.passenger.theme.PaletteColors
