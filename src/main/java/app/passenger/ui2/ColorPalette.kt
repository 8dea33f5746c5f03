package app.passenger.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Fixed sizes and colours of the booking forms (buttons, cards, labels), the same in light and
 * dark mode; the colours are the light palette's text and disabled-button colours.
 */
object ColorPalette {
    val noticeFontSize = 13.sp
    val labelFontSize = 13.sp
    val valueFontSize = 15.sp
    val buttonFontSize = 16.sp
    val priceFontSize = 18.sp
    /** The amount field's placeholder digit (app.passenger.ui.ContentLambda kind 2); guess: the ride screens' 40 sp large text. */
    val placeholderFontSize = 40.sp
    val buttonHorizontalPadding = 16.dp
    val buttonVerticalPadding = 12.dp
    val buttonHeight = 52.dp
    val buttonCornerRadius = 14.dp
    val cardCornerRadius = 14.dp
    val primaryText = Color(0xFF000000)
    val secondaryText = Color(0xFF7B738B)
    val disabledSurface = Color(0xFFF2F2F7)
}
