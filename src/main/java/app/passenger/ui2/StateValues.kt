package app.passenger.ui2

import androidx.compose.runtime.MutableState

/** Sets a state's value; PaymentMethodLoader resets its loading flag through it. */
fun <T> assignValue(state: MutableState<T>, value: T) {
    state.value = value
}
