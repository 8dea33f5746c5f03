package app.payment

import java.text.NumberFormat
import java.util.Locale

/** An amount as the fare banners show it: whole dinars, grouped (1500.0 gives "1,500"). */
fun formatAmount(amount: Double): String = NumberFormat.getIntegerInstance(Locale.US).format(amount)

/** The promo field's error flag (RideActionLambda2 kind 5): set for a blank code, cleared before applying. */
fun setCodeError(state: androidx.compose.runtime.MutableState<Any?>, error: Boolean) {
    state.value = error
}

/** Clears a picked route: every point, address and step state handed in goes back to none. */
fun clearRouteSelection(vararg states: androidx.compose.runtime.MutableState<Any?>) {
    for (state in states) state.value = null
}
