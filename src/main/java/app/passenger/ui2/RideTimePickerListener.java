/*
 * Applies the hour and minute chosen in a time picker to a shared Calendar and clamps the result
 * into a min–max window. It then publishes the clamped Date through a Compose MutableState, so
 * observing UI recomposes.
 */
package app.passenger.ui2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import androidx.compose.runtime.MutableState;

public final class RideTimePickerListener implements TimePickerDialog.OnTimeSetListener {

    /**
     * Mutated in place on every pick. Its date part is kept, and anyone else holding this Calendar
     * sees the new time.
     */
    public final Calendar selectedTime;
    public final Calendar minTime;
    public final Calendar maxTime;
    public final MutableState timeState;


    public RideTimePickerListener(Calendar selectedTime, Calendar minTime, Calendar maxTime, MutableState timeState) {
        this.selectedTime = selectedTime;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.timeState = timeState;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Date actualTime;
        Calendar calendar = selectedTime;
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Seconds are zeroed so
        // comparisons with the bounds ignore leftover seconds.
        calendar.set(11, hourOfDay);
        calendar.set(12, minute);
        calendar.set(13, 0);
        Date time = calendar.getTime();
        
        Calendar earliest = minTime;
        // The comparisons are strict, so a time equal to a bound passes unchanged. For example,
        // with min 10:00 and max 18:00, a pick of 09:30 yields 10:00, 19:00 yields 18:00, and
        // 12:15 stays 12:15.
        if (time.before(earliest.getTime())) {
            actualTime = earliest.getTime();
        } else {
            Calendar latest = maxTime;
            if (time.after(latest.getTime())) {
                actualTime = latest.getTime();
            } else {
                actualTime = time;
            }
        }
        // The state holds the earliest or latest bound's own Date from getTime, or the picked
        // time. Note that selectedTime itself is left unclamped.
        timeState.setValue(actualTime);
    }
}
