/*
 * Drag handler that adds each drag delta to the float state. Every kind value, including unknown
 * ones, takes the same path: for example, 10f plus -3f gives 7f.
 */
package app.passenger.ui2

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.runtime.MutableState

internal class SliderDeltaHandler(
    private val kind: Int,
    private val state: MutableState<Float>,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Float) {
        when (kind) {
            0 -> state.value = state.value + delta
            1 -> state.value = state.value + delta
            else -> state.value = state.value + delta
        }
    }
}
