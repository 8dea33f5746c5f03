package W

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * R8 name for material3's ColorScheme, whose constructor and colour getters have JVM names Java
 * can't write: create is the constructor with its 36 colours, and a, n, p, w and x read primary,
 * background, surface, error and onError.
 */
object r0_2 {
    @JvmStatic
    @JvmName("create")
    fun create(
        primary: Color,
        onPrimary: Color,
        primaryContainer: Color,
        onPrimaryContainer: Color,
        inversePrimary: Color,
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
        surfaceTint: Color,
        inverseSurface: Color,
        inverseOnSurface: Color,
        error: Color,
        onError: Color,
        errorContainer: Color,
        onErrorContainer: Color,
        outline: Color,
        outlineVariant: Color,
        scrim: Color,
        surfaceBright: Color,
        surfaceDim: Color,
        surfaceContainer: Color,
        surfaceContainerHigh: Color,
        surfaceContainerHighest: Color,
        surfaceContainerLow: Color,
        surfaceContainerLowest: Color,
    ): ColorScheme = ColorScheme(
        primary = primary,
        onPrimary = onPrimary,
        primaryContainer = primaryContainer,
        onPrimaryContainer = onPrimaryContainer,
        inversePrimary = inversePrimary,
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
        surfaceTint = surfaceTint,
        inverseSurface = inverseSurface,
        inverseOnSurface = inverseOnSurface,
        error = error,
        onError = onError,
        errorContainer = errorContainer,
        onErrorContainer = onErrorContainer,
        outline = outline,
        outlineVariant = outlineVariant,
        scrim = scrim,
        surfaceBright = surfaceBright,
        surfaceDim = surfaceDim,
        surfaceContainer = surfaceContainer,
        surfaceContainerHigh = surfaceContainerHigh,
        surfaceContainerHighest = surfaceContainerHighest,
        surfaceContainerLow = surfaceContainerLow,
        surfaceContainerLowest = surfaceContainerLowest,
    )

    @JvmStatic
    @JvmName("a")
    fun a(scheme: ColorScheme): Color = scheme.primary

    @JvmStatic
    @JvmName("b")
    fun b(scheme: ColorScheme): Color = scheme.onPrimary

    @JvmStatic
    @JvmName("n")
    fun n(scheme: ColorScheme): Color = scheme.background

    @JvmStatic
    @JvmName("p")
    fun p(scheme: ColorScheme): Color = scheme.surface

    @JvmStatic
    @JvmName("w")
    fun w(scheme: ColorScheme): Color = scheme.error

    @JvmStatic
    @JvmName("x")
    fun x(scheme: ColorScheme): Color = scheme.onError
}
