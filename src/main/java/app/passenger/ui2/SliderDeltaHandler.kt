package app.passenger.ui2

import F0.w_2
import androidx.compose.runtime.MutableState

internal class SliderDeltaHandler(
    private val kind: Int,
    private val state: MutableState<Float>,
) : (w_2, Float) -> Unit {
    /**
     * Each kind adds delta to the stored value, e.g. 10f plus -2.5f gives 7.5f.
     */
    override fun invoke(change: w_2, delta: Float) {
        when (kind) {
            0 -> state.value = state.value + delta
            1 -> state.value = state.value + delta
            else -> state.value = state.value + delta
        }
    }
}
