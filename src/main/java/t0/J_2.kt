package t0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

/**
 * R8 name for ui-graphics' ColorKt and RectangleShapeKt as the Kotlin callers use them, with colours
 * as plain longs: a is RectangleShape, d(argb) is Color(argb), I(color) is toArgb and v() is Color.Transparent.
 */
object J_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun I(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic fun v(): Long = Color.Transparent.value.toLong()
}
