/*
 * Second step of a date-then-time pick. When a date is set, onDateSet builds a Calendar for that
 * day and opens a TimePickerDialog. The dialog's RideTimePickerListener receives that date
 * together with the min and max calendars and the state to write.
 */
package app.passenger.ui2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import androidx.compose.runtime.MutableState;

public final class DateTimePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Context context;
    public final Calendar currentTime;
    public final Calendar minCalendar;
    public final Calendar maxCalendar;
    public final MutableState pickedState;

    public DateTimePickerListener(Context context, Calendar currentTime, Calendar minCalendar, Calendar maxCalendar, MutableState pickedState) {
        this.context = context;
        this.currentTime = currentTime;
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
        this.pickedState = pickedState;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // Starts from the current instant, so any field not set below (hour, minute, seconds)
        // keeps the current time's value.
        Calendar pickedDate = Calendar.getInstance();
        // 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. Month is zero-based as DatePicker
        // delivers it, so March arrives as 2.
        pickedDate.set(1, year);
        pickedDate.set(2, month);
        pickedDate.set(5, day);
        RideTimePickerListener timeListener = new RideTimePickerListener(pickedDate, this.minCalendar, this.maxCalendar, this.pickedState);
        // Opens preset to currentTime's HOUR_OF_DAY (11) and MINUTE (12); false selects a 12-hour
        // clock.
        TimePickerDialog timePicker = new TimePickerDialog(this.context, timeListener, this.currentTime.get(11), this.currentTime.get(12), false);
        timePicker.show();
    }
}
