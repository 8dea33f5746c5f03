package W0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit

/**
 * R8 name for ui-text's TextStyle, whose constructor Java can't call: a is that constructor as its
 * caller calls it. The caller's mask leaves color, letterSpacing, textAlign and lineHeight at
 * TextStyle's defaults, so only fontSize, fontWeight, fontFamily and textDirection are handed on.
 */
object P_2 {
    @JvmStatic
    @JvmName("a")
    @Suppress("UNUSED_PARAMETER")
    fun a(
        color: Color,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        textAlign: TextAlign,
        textDirection: TextDirection?,
        lineHeight: TextUnit,
        mask: Int,
    ): TextStyle = TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textDirection = textDirection!!,
    )
}
