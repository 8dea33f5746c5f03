package app.passenger.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import v0.W
import v0.d
import v0.r
import v0.z

/**
 * Draws one of four decorations chosen by variant; any value other than 0, 1 or 2 falls through to
 * the last branch.
 */
class CanvasDrawer(
    private val variant: Int,
    private val color: Long,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        when (variant) {
            0 -> {
                // Color at 70% alpha; the other branches use 45% and the gradient stops 35% and
                // 12%.
                val c = t0.s_2.c(0.70f, color)

                val stroke = v0.h_2(
                    scope.z(1f),
                    0f,
                    0,
                    0,
                    t0.H_2.a(floatArrayOf(scope.z(4f), scope.z(3f))),
                    14
                )
                val corner = scope.z(12f)
                // Corner radius packs the same value for x (high bits) and y (low bits).
                v0.d_2.f0(
                    scope,
                    c,
                    0L,
                    0L,
                    (corner.toRawBits().toLong() shl 32) or (corner.toRawBits().toLong() and 0xffffffffL),
                    stroke,
                    230
                )
            }

            1 -> {
                // Gradient fades from 35% to 12% alpha by offset 0.153, then holds t0.s_2.f from
                // 0.25 to the edge.
                val stops = listOf(
                    0.00f to t0.s_2(t0.s_2.c(0.35f, color)),
                    0.153f to t0.s_2(t0.s_2.c(0.12f, color)),
                    0.25f to t0.s_2(t0.s_2.f),
                    1.00f to t0.s_2(t0.s_2.f),
                )
                // Colors and offsets are split into parallel lists in stop order; the two lists
                // must stay the same length.
                val colors = ArrayList<Color>(4)
                for (stop in stops) {
                    colors.add(t0.s_2(stop.second.value.toLong()))
                }
                val offsets = ArrayList<Float>(4)
                for (stop in stops) {
                    offsets.add(stop.first)
                }
                // 9205357640488583168L is the unspecified center offset.
                scope.r(
                    t0.Q_2(9205357640488583168L, colors, offsets),
                    s0.e_2.c(scope.d()) / 2f,
                    scope.W(),
                    1f,
                    Fill,
                    null,
                    3
                )
            }

            2 -> {
                val c = t0.s_2.c(0.45f, color)
                val width = scope.z(1.6f)
                v0.d_2.X(scope, c, 0f, 0L, v0.h_2(width, 0f, 0, 0, null, 30), 110)
            }

            else -> {
                // Offsets pack x into the high 32 bits and y into the low 32 bits.
                val start = (Float.fromBits((scope.d() shr 32).toInt()) / 2f).toRawBits().toLong() shl 32 or
                    (0f.toRawBits().toLong() and 0xffffffffL)
                // With a size of 200 by 80, the end point is (100, 80), giving a vertical dashed
                // line down the middle.
                val x = Float.fromBits((scope.d() shr 32).toInt()) / 2f
                val y = Float.fromBits((scope.d() and 0xffffffffL).toInt())
                val end = (x.toRawBits().toLong() shl 32) or (0xffffffffL and y.toRawBits().toLong())
                v0.d_2.m(
                    scope,
                    color,
                    start,
                    end,
                    scope.z(1.5f),
                    1,
                    t0.H_2.a(floatArrayOf(scope.z(2.5f), scope.z(3.5f))),
                    448
                )
            }
        }
    }
}
