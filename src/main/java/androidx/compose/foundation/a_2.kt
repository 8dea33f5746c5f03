package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * R8 name for foundation's BackgroundKt, whose colour member has a mangled JVM name; the callers
 * carry colours as plain longs. a is background(brush, shape) (mask bit 2 leaves the shape at its
 * default, RectangleShape) and b background(color, shape).
 */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush?, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush!!, if (mask and 2 != 0) RectangleShape else shape!!)

    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
