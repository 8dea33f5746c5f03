package t0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

/**
 * R8 name for ui-graphics' Brush and PathEffect companions: a is PathEffect.dashPathEffect(intervals),
 * b is Brush.horizontalGradient(colors) and g Brush.verticalGradient(colors).
 */
object H_2 {
    @JvmStatic fun a(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals)

    @JvmStatic fun b(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

    @JvmStatic fun g(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
