@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package A

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import java.util.Locale

/**
 * R8-merged lambda; variant 24, the only one called, is the restore lambda of material3's
 * DatePickerStateImpl.Saver: it makes the state again from the list W.w0_2.F saved, with the
 * selectable dates and locale it captures (DisplayMode's constructor is internal to callers outside
 * material3).
 */
class a_2(private val variant: Int, private val selectableDates: SelectableDates, private val locale: Locale) :
    (List<Any?>) -> DatePickerState {
    override fun invoke(saved: List<Any?>): DatePickerState = DatePickerState(
        locale,
        saved[0] as Long?,
        saved[1] as Long?,
        IntRange(saved[2] as Int, saved[3] as Int),
        DisplayMode(saved[4] as Int),
        selectableDates,
    )
}
