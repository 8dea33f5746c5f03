/*
 * Draws a pin shape on a DrawScope: a circle at the top and a body built from two quadratic curves
 * that meets at the bottom edge. The path is filled with fillColor on the native canvas through a
 * Paint with a shadow layer. The shadow's blur, vertical offset and alpha are read from three
 * State values on each draw, and the pass ends with one more draw call at the head's centre.
 */
package app.passenger.ui2

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import v0.D
import v0.d
import v0.x
import v0.z

class MarkerShadowDrawer(val fillColor: Long, val shadowRadius: State<Float>, val shadowOffsetY: State<Float>, val shadowAlpha: State<Float>): Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val headRadius = drawScope.z(15f)
        // The high 32 bits of the packed Long from d() are read as a float and halved to give cx;
        // btm reads the low 32 bits the same way.
        val cx = java.lang.Float.intBitsToFloat((drawScope.d() shr 32).toInt()) / 2.0f
        val neckY = drawScope.z(26f)
        val halfWidth = drawScope.z(8f)
        val btm = java.lang.Float.intBitsToFloat((drawScope.d() and 0xffffffffL).toInt())
        val controlY = r2.u_2.a(btm, neckY, 0.62f, neckY)
        // curveInset is 2 × halfWidth × 0.18; for example, a halfWidth of 10 gives 3.6, which
        // moves both control points toward the centre.
        val curveInset = 2.0f * halfWidth * 0.18f
        // Round head with a body tapering down to the bottom edge
        val path = Path()
        path.addCircle(cx, headRadius, headRadius, Path.Direction.CW)
        val left = cx - halfWidth
        path.moveTo(left, neckY)
        path.quadTo(left + curveInset, controlY, cx, btm)
        val right = halfWidth + cx
        path.quadTo(right - curveInset, controlY, right, neckY)
        path.close()
        val canvas = drawScope.D().x()
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        val paint = Paint(1)
        paint.color = t0.J_2.I(fillColor)
        val blurRadius = shadowRadius.value
        // Alpha is scaled from 0..1 to 0..255 by truncation, for example 0.35 gives 89, and the
        // shadow colour is black.
        paint.setShadowLayer(drawScope.z(blurRadius), 0.0f, drawScope.z(shadowOffsetY.value), Color.argb((shadowAlpha.value * 255).toInt(), 0, 0, 0))
        t0.c_2.a(canvas).drawPath(path, paint)
        // Inner dot centered in the head
        v0.d_2.X(drawScope, t0.s_2.c, drawScope.z(5.4f), (java.lang.Float.floatToRawIntBits(cx).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(headRadius).toLong() and 0xffffffffL), null, 120)
    }

}
