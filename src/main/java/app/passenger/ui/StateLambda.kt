package app.passenger.ui

import androidx.compose.runtime.MutableState
import app.passenger.ui2.RideSection

/**
 * A click over one captured state (the airport form's map steps, BookingFormContent): kind 28 takes
 * the to-airport steps back to their direction step; the other kinds (27, 29: the map step's saved
 * places) set the flag.
 */
class StateLambda(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = state as MutableState<Any?>
        if (kind == 28) {
            target.value = RideSection.Direction
        } else {
            target.value = true
        }
    }
}
