/*
 * Bridges a NumberPicker to a Kotlin callback: each value change boxes the new value as an Integer
 * and passes it on, ignoring the picker and the old value.
 */
package app.passenger.ui2;

import android.widget.NumberPicker;

import kotlin.jvm.functions.Function1;

public final class RideNumberPickerListener implements NumberPicker.OnValueChangeListener {
    public final Function1 onValueChanged;

    public RideNumberPickerListener(Function1 onValueChanged) {
        this.onValueChanged = onValueChanged;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        Integer value = newValue;
        this.onValueChanged.invoke(value);
    }
}
