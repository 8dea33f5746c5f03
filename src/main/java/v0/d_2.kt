package v0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Dp
import java.lang.reflect.Method

/**
 * R8 name for ui-graphics' DrawScope with sizes, offsets and colours as plain longs. The statics are
 * its $default members with R8's default mask (the parameters R8 dropped are always defaulted): f0 is
 * drawRoundRect(color, ...), X drawCircle(color, ...) and m drawLine(color, ...); their JVM names are
 * not Kotlin names, so they are looked up once by those names.
 */
object d_2 {
    private val J = java.lang.Long.TYPE
    private val F = java.lang.Float.TYPE
    private val I = Integer.TYPE
    private val roundRect = default("drawRoundRect-u-Aw5IA\$default", J, J, J, J, DrawStyle::class.java, F, ColorFilter::class.java, I)
    private val circle = default("drawCircle-VaOC9Bg\$default", J, F, J, F, DrawStyle::class.java, ColorFilter::class.java, I)
    private val line = default("drawLine-NGM6Ib0\$default", J, J, J, F, I, PathEffect::class.java, F, ColorFilter::class.java, I)

    private fun default(name: String, vararg types: Class<*>): Method =
        DrawScope::class.java.getMethod(name, DrawScope::class.java, *types, I, Any::class.java)

    @JvmStatic
    fun f0(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
        roundRect.invoke(null, scope, color, topLeft, size, cornerRadius, style, 1f, null, 3, mask, null)
    }

    @JvmStatic
    fun X(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
        circle.invoke(null, scope, color, radius, center, 1f, style, null, 3, mask, null)
    }

    @JvmStatic
    fun m(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) {
        line.invoke(null, scope, color, start, end, strokeWidth, cap, pathEffect, 1f, null, 3, mask, null)
    }
}

/** DrawScope's toPx(Dp) with the dp as a plain float. */
fun DrawScope.z(dp: Float): Float = Dp(dp).toPx()

/** DrawScope's size packed as a long, width in the high 32 bits. */
fun DrawScope.d(): Long = pack(size.width, size.height)

/** DrawScope's center packed as a long, x in the high 32 bits. */
fun DrawScope.W(): Long = pack(center.x, center.y)

/** DrawScope's drawCircle(brush, ...) with the center packed and the blend mode as its int. */
fun DrawScope.r(brush: Brush, radius: Float, center: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int) {
    drawCircleBrush.invoke(this, brush, radius, center, alpha, style, colorFilter, blendMode)
}

/** DrawScope's drawContext. */
fun DrawScope.D(): DrawContext = drawContext

/** DrawContext's canvas. */
fun DrawContext.x(): Canvas = canvas

private val drawCircleBrush: Method = DrawScope::class.java.getMethod("drawCircle-V9BoPsw", Brush::class.java, java.lang.Float.TYPE, java.lang.Long.TYPE, java.lang.Float.TYPE, DrawStyle::class.java, ColorFilter::class.java, Integer.TYPE)

private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
