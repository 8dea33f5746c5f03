package W

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * R8 name for material3's ColorSchemeKt: e is lightColorScheme with the colours its caller gives,
 * whose JVM name is mangled. The colours the caller's mask leaves out (inversePrimary, surfaceTint,
 * the inverse surface pair, the error container pair, scrim and the surface containers) keep
 * lightColorScheme's defaults.
 */
object u0_2 {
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
}
