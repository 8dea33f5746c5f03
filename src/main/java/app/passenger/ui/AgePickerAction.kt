package app.passenger.ui

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.Locale

/**
 * The age question's click: a date picker for the birth date (from the current answer, else 25
 * years back), answered as yyyy-MM-dd, the form ProfileCompletionSubmitter reads the age from.
 */
class AgePickerAction(
    private val context: Context,
    private val current: String,
    private val onAnswer: (List<String>) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val start = Calendar.getInstance()
        val parsed = runCatching { java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(current) }.getOrNull()
        if (parsed != null) start.time = parsed else start.add(Calendar.YEAR, -25)
        DatePickerDialog(context, { _, year, month, day ->
            onAnswer(listOf(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)))
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).show()
    }
}
