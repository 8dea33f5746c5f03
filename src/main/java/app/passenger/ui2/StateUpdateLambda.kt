/*
 * Writes a new value into a MutableState when invoked, and the integer type picks how the argument
 * is turned into that value. Most types cast the argument and store it. Types 4, 26 and 28 ignore
 * the argument and flip the stored Boolean, and type 1 always stores true. Types 7 and 23 to 25
 * reshape the input before storing it. Any type above 28 or below 0 stores the argument as a
 * Double.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.AirportTaxiPricingConfig

/**
 * The state object is shared with the composables that read it, so each write here causes those
 * readers to recompose. An argument of the wrong type throws ClassCastException.
 */
class StateUpdateLambda(private val type: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> { state.value = value as String }
            1 -> { state.value = true }
            2 -> { state.value = value as CargoSelection? }
            3 -> { state.value = value as String }
            // Flipping throws if the current value is null or not a Boolean.
            4 -> { state.value = !(state.value as Boolean) }
            5 -> { state.value = value as String }
            6 -> { state.value = value as String }
            // Turns an Int into text, for example 5 becomes "5".
            7 -> { state.value = (value as Int).toString() }
            8 -> { state.value = value as Boolean }
            9 -> { state.value = value as String? }
            10 -> { state.value = value as String }
            11 -> { state.value = value as Boolean }
            12 -> { state.value = value as String? }
            13 -> { state.value = value as String }
            14 -> { state.value = value as String }
            15 -> { state.value = value as Boolean }
            16 -> { state.value = value as String? }
            17 -> { state.value = value as String }
            18 -> { state.value = value as AirportTaxiPricingConfig.AirportConfig }
            19 -> { state.value = value as String }
            20 -> { state.value = value as AirportTaxiPricingConfig.AirportConfig }
            21 -> { state.value = value as String }
            22 -> { state.value = value as String }
            // Keeps at most four digits and puts a slash after the first two
            23 -> { state.value = (value as String).filter { it.isDigit() }.take(4).let { if (it.length > 2) "${it.substring(0, 2)}/${it.substring(2)}" else it } }
            // This is the same digit filter without the slash, so "1a2b345" becomes "1234".
            24 -> { state.value = (value as String).filter { it.isDigit() }.take(4) }
            // Cuts the text to its first 100 characters; shorter text is stored as it is.
            25 -> { state.value = (value as String).take(100) }
            26 -> { state.value = !(state.value as Boolean) }
            27 -> { state.value = value as String }
            28 -> { state.value = !(state.value as Boolean) }
            else -> { state.value = value as Double }
        }
    }
}
