/*
 * Turns a date chosen in an Android DatePickerDialog into one zero-padded year-month-day string
 * formatted with Locale.US. The string is handed to the stored callback as a one-element list.
 */
package app.passenger.ui2

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Locale
import kotlin.jvm.functions.Function1

class DatePickerListener(
    private val onDateSelected: Function1<List<String>, Unit>
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        // The picker's month is zero-based.
        val dates = listOf(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
        onDateSelected.invoke(dates)
    }
}
