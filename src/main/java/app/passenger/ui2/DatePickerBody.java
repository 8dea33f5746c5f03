package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.DatePickerState;

/** The date picker dialog's body (ColumnScope content): ProfileEditKt.DatePickerDialogBody. */
public final class DatePickerBody implements Function3 {
    private final DatePickerState pickerState;
    private final int kind;

    public DatePickerBody(DatePickerState pickerState, int kind) {
        this.pickerState = pickerState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ProfileEditKt.DatePickerDialogBody(pickerState, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}
