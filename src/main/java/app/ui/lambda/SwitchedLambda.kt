package app.ui.lambda

import app.animation.AnimationBlock
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.MutableState
import app.scope.ItemContent
import app.visual.VisualState

// Zero-argument lambda whose result depends on [kind]; every kind reads or updates the captured [state].
class SwitchedLambda(val kind: Int, val state: MutableState<Any?>?) : () -> Any? {
    /**
     * Kinds 0–2 and 4–7 and the fallback use state!!, so a null state fails there with a
     * NullPointerException, while kind 3 returns null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> LazyListScope(state!!.value as ((Any?) -> Any?))
            1 -> AnimationBlock(state!!.value as ((Any?) -> Any?))
            // The stored value must be a zero-argument function, which is called here, and its
            // result must be an ItemContent, or the cast fails.
            2 -> (state!!.value as (() -> Any?)).invoke() as ItemContent
            // The only kind that tolerates a missing state
            3 -> state?.value as List<*>?
            4 -> state!!.value as Boolean
            5 -> state!!.value as VisualState
            // Toggles the stored flag
            6 -> { state!!.value = !(state.value as Boolean) }
            // Resets the stored value to Unit
            7 -> { state!!.value = Unit; Unit }
            // Keeps only the entries whose destination is named "composable"
            else -> (state!!.value as List<*>).filter { (it as NavBackStackEntry).destination.navigatorName == "composable" }
        }
    }
}
