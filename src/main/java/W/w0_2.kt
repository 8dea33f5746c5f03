@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package W

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.saveable.SaverScope

/**
 * R8 name for the save lambda of material3's DatePickerStateImpl.Saver: F keeps the selected date,
 * the displayed month, the year range bounds and the display mode (its value is internal to
 * callers outside material3), the list A.a_2 restores from.
 */
object w0_2 {
    @JvmField
    val F: SaverScope.(DatePickerState) -> List<Any?> = { state ->
        listOf(state.selectedDateMillis, state.displayedMonthMillis, state.yearRange.first, state.yearRange.last, state.displayMode.value)
    }
}
