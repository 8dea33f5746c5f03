package W;

import androidx.compose.material3.BaseDatePickerStateImpl;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.SelectableDates;

/**
 * R8 name for material3's DatePickerStateImpl: c sets its selectable dates, as
 * rememberDatePickerState does on every composition (the setter is internal to Kotlin callers).
 */
public final class C1_2 {
    public static void c(DatePickerState state, SelectableDates selectableDates) {
        ((BaseDatePickerStateImpl) state).setSelectableDates(selectableDates);
    }
}
