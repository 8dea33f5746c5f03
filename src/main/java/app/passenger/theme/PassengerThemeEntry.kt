@file:JvmName("PassengerThemeEntry")

package app.passenger.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection

/**
 * The theme as the app calls it: hands on to PassengerTheme.PassengerThemeContent, which picks the
 * light or dark colour sets by isDarkTheme and provides them around content.
 */
@Composable
fun PassengerTheme(isDarkTheme: Boolean, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    PassengerTheme.PassengerThemeContent(isDarkTheme, content as Function2<Composer, Int, Unit>, currentComposer, 0)
}

/**
 * MaterialTheme with the theme's colour scheme, shapes and the typography for the text direction;
 * flag set means right to left. ProfileQuestionContent2's theme mode calls it with its own fields.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PassengerMaterialTheme(flag: Boolean, data: Any?, extra: Any?, callback: Function<*>) {
    // Theme with the typography built for the text direction.
    val fontFamily = if (flag) PassengerTheme.rtlFontFamily else PassengerTheme.ltrFontFamily
    // In this mode, flag set means right-to-left font and text direction.
    val textDirection = if (flag) TextDirection.ContentOrRtl else TextDirection.ContentOrLtr
    // Arguments follow Material 3's positional order (display, headline, title, body,
    // label, each large to small). So titleMedium, used for question titles, is 16
    // SemiBold.
    val typography = Typography(
        PassengerTheme.textStyle(fontFamily, textDirection, 28, FontWeight.SemiBold),
        PassengerTheme.textStyle(fontFamily, textDirection, 24, FontWeight.SemiBold),
        PassengerTheme.textStyle(fontFamily, textDirection, 20, FontWeight.SemiBold),
        PassengerTheme.textStyle(fontFamily, textDirection, 20, FontWeight.SemiBold),
        PassengerTheme.textStyle(fontFamily, textDirection, 17, FontWeight.SemiBold),
        PassengerTheme.textStyle(fontFamily, textDirection, 17, FontWeight.Medium),
        PassengerTheme.textStyle(fontFamily, textDirection, 17, FontWeight.SemiBold),
        PassengerTheme.textStyle(fontFamily, textDirection, 16, FontWeight.SemiBold),
        PassengerTheme.textStyle(fontFamily, textDirection, 15, FontWeight.Normal),
        PassengerTheme.textStyle(fontFamily, textDirection, 15, FontWeight.Normal),
        PassengerTheme.textStyle(fontFamily, textDirection, 15, FontWeight.Normal),
        PassengerTheme.textStyle(fontFamily, textDirection, 13, FontWeight.Normal),
        PassengerTheme.textStyle(fontFamily, textDirection, 16, FontWeight.SemiBold),
        PassengerTheme.textStyle(fontFamily, textDirection, 13, FontWeight.Normal),
        PassengerTheme.textStyle(fontFamily, textDirection, 12, FontWeight.Medium),
    )
    MaterialTheme(
        data as ColorScheme,
        extra as Shapes,
        typography,
        callback as @Composable () -> Unit,
    )
}

/** PassengerMaterialTheme as the composable lambda PassengerThemeContent provides its locals around. */
fun materialThemeContent(flag: Boolean, colorScheme: ColorScheme, shapes: Shapes, content: @Composable () -> Unit): @Composable () -> Unit =
    { PassengerMaterialTheme(flag, colorScheme, shapes, content) }
