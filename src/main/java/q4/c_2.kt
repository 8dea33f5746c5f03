package q4

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * R8 name for foundation's BorderKt, whose member has a mangled JVM name; the callers carry the
 * width in dp as a plain float and the colour as a plain long. b is border(width, color, shape).
 */
object c_2 {
    @JvmStatic
    fun b(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)
}
