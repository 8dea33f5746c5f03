/*
 * Acts as a one-argument callback whose behaviour is fixed by mode. Mode 0 treats the argument as
 * a Boolean and forwards it, gated by flag, to payload as a (Boolean) -> Unit. Every other mode
 * treats the argument as a DrawScope and paints a dashed white curve and a white pin whose inner
 * dot takes its colour from payload as a PassengerPalette. The casts are unchecked, so the
 * argument and payload types must match the mode or invoke throws ClassCastException.
 */
package app.passenger.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.passenger.common.relativeX
import app.passenger.theme.PassengerPalette

/**
 * Mode 0 forwards the boolean argument, ANDed with [flag], to [payload].
 * Any other mode draws a dashed curve ending at a pin, using [flag] for the horizontal positions.
 */
internal class DualModeFunction(
    val mode: Int,
    val payload: Any,
    val flag: Boolean,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // With flag false the callback always receives false; for example, p1 = true gives
                // true && false = false.
                val value = p1 as Boolean
                (payload as (Boolean) -> Unit)(value && flag)
            }
            else -> {
                val scope = p1 as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                val curvePath = Path().apply {
                    moveTo(relativeX(w, 0.24f, flag), h * 0.52f)
                    // The control points sit close in height to the ends, so the curve starts and
                    // ends shallow and climbs from 52% to 24% of the height in between.
                    cubicTo(
                        relativeX(w, 0.31f, flag),
                        h * 0.48f,
                        relativeX(w, 0.33f, flag),
                        h * 0.26f,
                        relativeX(w, 0.44f, flag),
                        h * 0.24f,
                    )
                }
                // Round caps are added to every dash, so the 2 dp on and 8 dp off pattern shows as
                // rounded dots about 4.4 dp long: the 2 dp dash plus a 1.2 dp cap at each end.
                scope.drawPath(
                    path = curvePath,
                    color = Color.White.copy(alpha = 0.8f),
                    style = Stroke(
                        width = with(scope) { 2.4.dp.toPx() },
                        cap = StrokeCap.Round,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(with(scope) { 2.dp.toPx() }, with(scope) { 8.dp.toPx() }),
                        ),
                    ),
                )
                val pinX = relativeX(w, 0.47f, flag)
                val pinY = h * 0.2f
                // At density 2 the radius r is 16 px. The tail corners then sit 9.92 px beside and
                // below the centre, which is about 14 px away and so inside the head. The tip sits
                // 33.6 px below the centre.
                val pinRadius = with(scope) { 8.dp.toPx() }
                val pinPath = Path().apply {
                    moveTo(pinX - pinRadius * 0.62f, pinY + pinRadius * 0.62f)
                    lineTo(pinX, pinY + pinRadius * 2.1f)
                    lineTo(pinX + pinRadius * 0.62f, pinY + pinRadius * 0.62f)
                    close()
                }
                // The tail is drawn first, then the white head over its top edge, and the inner
                // dot last so that it stays visible.
                scope.drawPath(
                    path = pinPath,
                    color = Color.White,
                )
                scope.drawCircle(
                    color = Color.White,
                    radius = pinRadius,
                    center = Offset(pinX, pinY),
                )
                scope.drawCircle(
                    color = Color((payload as PassengerPalette).primaryDeep.toULong()),
                    radius = pinRadius * 0.42f,
                    center = Offset(pinX, pinY),
                )
            }
        }
    }
}
