package app.passenger.ui2

import androidx.compose.runtime.MutableIntState
import java.util.Calendar

/** Clamps the selected month and day so the date is valid and not after [today]. */
internal class DayOfMonthClamp(
    private val today: Calendar,
    private val yearState: MutableIntState,
    private val monthState: MutableIntState,
    private val dayState: MutableIntState,
) {
    /**
     * The day is clamped to the month length first, then month and day are capped at today; for
     * example, 31 in February of a leap year becomes 29.
     */
    operator fun invoke() {
        // Clamp day to max days in the selected month/year
        val maxDay = Calendar.getInstance().apply {
            set(Calendar.YEAR, yearState.intValue)
            set(Calendar.MONTH, monthState.intValue)
            set(Calendar.DAY_OF_MONTH, 1)
        }.getActualMaximum(Calendar.DAY_OF_MONTH)
        if (dayState.intValue > maxDay) dayState.intValue = maxDay

        // If the selected year is the current year, month must not exceed current month
        if (yearState.intValue == today.get(Calendar.YEAR) && monthState.intValue > today.get(Calendar.MONTH)) {
            // Only the month is capped here; the day is rechecked against today on the next step.
            monthState.intValue = today.get(Calendar.MONTH)
        }
        // If the selected year + month is the current month, day must not exceed today's day
        if (yearState.intValue == today.get(Calendar.YEAR) && monthState.intValue == today.get(Calendar.MONTH) && dayState.intValue > today.get(Calendar.DAY_OF_MONTH)) {
            // Reached both for an originally current month and for a month just capped, so the
            // result is never after today.
            dayState.intValue = today.get(Calendar.DAY_OF_MONTH)
        }
    }
}
