package app.bottombar

import androidx.compose.runtime.MutableState

/** The flag setters StateSetter's kinds 6, 27 and 28 hand a Boolean to: each stores it in the state. */
object StopTypeKt {
    fun PassengerHorizontalBottomBar(state: MutableState<Any?>, value: Boolean) = applyBooleanState(state, value)

    fun applyBooleanState(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    fun storeBooleanState(state: MutableState<Any?>, value: Boolean) = applyBooleanState(state, value)
}
