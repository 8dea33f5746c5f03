package Y6

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * R8 name for ui-graphics' vector PathBuilder as the icon getters call it: b is its nodes, j close,
 * k curveTo, l curveToRelative, n horizontalLineTo, o horizontalLineToRelative, p lineTo,
 * q lineToRelative, r moveTo, s reflectiveCurveTo, t reflectiveCurveToRelative, u verticalLineTo,
 * v verticalLineToRelative. The constructor's argument is the one R8 passes; the builder reads none.
 */
class g_2(kind: Int) {
    private val path = PathBuilder()

    val b: List<PathNode> get() = path.nodes

    fun j() { path.close() }
    fun k(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun n(x: Float) { path.horizontalLineTo(x) }
    fun o(dx: Float) { path.horizontalLineToRelative(dx) }
    fun p(x: Float, y: Float) { path.lineTo(x, y) }
    fun q(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun r(x: Float, y: Float) { path.moveTo(x, y) }
    fun s(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun t(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun u(y: Float) { path.verticalLineTo(y) }
    fun v(dy: Float) { path.verticalLineToRelative(dy) }
}
