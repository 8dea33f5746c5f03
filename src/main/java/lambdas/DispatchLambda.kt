package lambdas

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The graphics layer of a sheet's drag handle (kind 16): the handle follows the drag offset that
 * [offsetState] holds, and fades while the sheet is leaving ([visibility] going to hidden).
 */
class DispatchLambda(private val kind: Int, private val offsetState: MutableState<Any?>, private val visibility: MutableTransitionState<*>) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val layer = scope as GraphicsLayerScope
        layer.translationY = (offsetState.value as? Float) ?: 0f
        layer.alpha = if (visibility.targetState == false) 0f else 1f
    }
}
