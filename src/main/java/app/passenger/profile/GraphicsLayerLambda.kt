package app.passenger.profile

import graphics.LayerScope
import graphics.PivotOrigin
import androidx.compose.runtime.State
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Scales the layer uniformly by the animated value; kind 1 additionally pivots at the bottom
 * centre so it grows upward.
 */
class GraphicsLayerLambda(@JvmField val alpha: State, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val scope = arg as LayerScope
        when (kind) {
            0 -> {
                scope.setScaleX((alpha.getValue() as Number).toFloat())
                scope.setScaleY((alpha.getValue() as Number).toFloat())
            }
            1 -> {
                scope.setScaleX((alpha.getValue() as Number).toFloat())
                scope.setScaleY((alpha.getValue() as Number).toFloat())
                scope.setPivot(PivotOrigin.of(0.5f, 1.0f))
            }
            else ->
                {
                    scope.setScaleX((alpha.getValue() as Number).toFloat())
                    scope.setScaleY((alpha.getValue() as Number).toFloat())
                }
        }
        return Unit
    }
}
