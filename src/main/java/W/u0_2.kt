@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package W

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * R8 name for material3's ColorSchemeKt: e is lightColorScheme with the colours its caller gives,
 * whose JVM name is mangled. The colours the caller's mask leaves out (inversePrimary, surfaceTint,
 * the inverse surface pair, the error container pair, scrim and the surface containers) keep
 * lightColorScheme's defaults. a is LocalColorScheme, internal to Kotlin callers outside material3
 * (Java reaches it as ColorSchemeKt.getLocalColorScheme()); this file reads it with that check
 * suppressed. c is fromToken (internal) and a(scheme, colour) is contentColorFor, both on the colour
 * as the long its callers carry.
 */
object u0_2 {
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme

    @JvmStatic
    @JvmName("e")
    fun e(
        primary: Color,
        onPrimary: Color,
        primaryContainer: Color,
        onPrimaryContainer: Color,
        secondary: Color,
        onSecondary: Color,
        secondaryContainer: Color,
        onSecondaryContainer: Color,
        tertiary: Color,
        onTertiary: Color,
        tertiaryContainer: Color,
        onTertiaryContainer: Color,
        background: Color,
        onBackground: Color,
        surface: Color,
        onSurface: Color,
        surfaceVariant: Color,
        onSurfaceVariant: Color,
        error: Color,
        onError: Color,
        outline: Color,
        outlineVariant: Color,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): ColorScheme = lightColorScheme(
        primary = primary,
        onPrimary = onPrimary,
        primaryContainer = primaryContainer,
        onPrimaryContainer = onPrimaryContainer,
        secondary = secondary,
        onSecondary = onSecondary,
        secondaryContainer = secondaryContainer,
        onSecondaryContainer = onSecondaryContainer,
        tertiary = tertiary,
        onTertiary = onTertiary,
        tertiaryContainer = tertiaryContainer,
        onTertiaryContainer = onTertiaryContainer,
        background = background,
        onBackground = onBackground,
        surface = surface,
        onSurface = onSurface,
        surfaceVariant = surfaceVariant,
        onSurfaceVariant = onSurfaceVariant,
        error = error,
        onError = onError,
        outline = outline,
        outlineVariant = outlineVariant,
    )

    @JvmStatic
    @JvmName("c")
    fun c(scheme: ColorScheme, token: Any): Long = scheme.fromToken(token as ColorSchemeKeyTokens).value.toLong()

    @JvmStatic
    @JvmName("a")
    fun a(scheme: ColorScheme, color: Long): Long = scheme.contentColorFor(Color(color.toULong())).value.toLong()
}
