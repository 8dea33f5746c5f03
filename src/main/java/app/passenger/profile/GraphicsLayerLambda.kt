/*
 * Applies a scale read from a state to a graphics layer, using the state's numeric value as both
 * scaleX and scaleY. Kind 1 also pins the transform origin to the horizontal center of the bottom
 * edge, so the layer grows and shrinks from its base. Kind 0 and every other kind scale around the
 * default origin.
 */
package app.passenger.profile

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.runtime.State
import kotlin.Unit
import kotlin.jvm.functions.Function1

class GraphicsLayerLambda(@JvmField val alpha: State<*>, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val scope = arg as GraphicsLayerScope
        when (kind) {
            0 -> {
                // The state must hold a Number, or the cast throws ClassCastException.
                scope.scaleX = (alpha.value as Number).toFloat()
                scope.scaleY = (alpha.value as Number).toFloat()
            }
            1 -> {
                scope.scaleX = (alpha.value as Number).toFloat()
                scope.scaleY = (alpha.value as Number).toFloat()
                scope.transformOrigin = TransformOrigin(0.5f, 1.0f)
            }
            else ->
                {
                    scope.scaleX = (alpha.value as Number).toFloat()
                    scope.scaleY = (alpha.value as Number).toFloat()
                }
        }
        return Unit
    }
}
