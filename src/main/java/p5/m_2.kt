package p5

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** R8 name for foundation's BorderStrokeKt: a is BorderStroke(width, color), whose JVM name is mangled; the callers pass plain values. */
object m_2 {
    @JvmStatic fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
