/*
 * Handles a boolean toggle for an optional date filter. Turning it on records the flag and makes
 * sure a date is set that is not earlier than minDate; turning it off records the flag and clears
 * the date.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import java.util.Date

internal class DateFilterHandler(
    private val minDate: Date,
    private val flagState: MutableState<Boolean>,
    private val dateState: MutableState<Date?>,
    private val mode: Int
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        when (mode) {
            0 -> {
                flagState.value = enabled
                if (enabled) {
                    if (dateState.value != null) {
                        // Example: a stored date one day before minDate is replaced by minDate,
                        // while a later date is kept as is.
                        if (dateState.value!!.before(minDate)) dateState.value = minDate
                    } else dateState.value = minDate
                } else {
                    dateState.value = null
                }
            }
            else -> {
                flagState.value = enabled
                if (enabled) {
                    if (dateState.value != null) {
                        if (dateState.value!!.before(minDate)) dateState.value = minDate
                    } else dateState.value = minDate
                } else {
                    dateState.value = null
                }
            }
        }
    }
}
