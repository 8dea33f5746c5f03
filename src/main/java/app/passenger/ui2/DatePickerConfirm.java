package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.DatePickerState;

/** The date picker's OK button: ProfileEditKt.DatePickerConfirmButton. */
public final class DatePickerConfirm implements Function2 {
    private final DatePickerState pickerState;
    private final MutableState selectedDate;
    private final MutableState showPicker;
    private final int kind;

    public DatePickerConfirm(DatePickerState pickerState, MutableState selectedDate, MutableState showPicker, int kind) {
        this.pickerState = pickerState;
        this.selectedDate = selectedDate;
        this.showPicker = showPicker;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ProfileEditKt.DatePickerConfirmButton(pickerState, selectedDate, showPicker, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}
