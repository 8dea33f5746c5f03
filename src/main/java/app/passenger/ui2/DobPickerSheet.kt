/*
 * Lays out a date-of-birth chooser with a heading, a hint, three side-by-side day, month and year
 * pickers, and cancel and confirm buttons. The caller owns the three MutableIntState values, and
 * each picker writes its choice straight back into them. The day picker's upper bound reads the
 * year and month states, so it is recomputed whenever either one changes and recomposes. Confirm
 * rebuilds the same month length, clamps the day, formats the date, and passes it to
 * onDateSelected before calling onDismissRequest.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.picker.itemPickerDropdown
import app.passenger.theme.DisplayState
import java.util.Calendar
import java.util.Locale

/** Bottom sheet content for picking a date of birth: day, month and year pickers plus the two action buttons. */
@Composable
fun ColumnScope.DobPickerSheet(
    dobLabels: DisplayState,
    dayState: MutableIntState,
    monthNames: Array<String>,
    monthState: MutableIntState,
    maxYear: Int,
    yearState: MutableIntState,
    onCancel: () -> Unit,
    onDateSelected: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Heading and hint take their colours from the caller's DisplayState.
        Text(stringResource(com.toptaxi.passenger.R.string.passenger_onboarding_dob), style = MaterialTheme.typography.headlineSmall, color = dobLabels.textPrimary)
        Text(stringResource(com.toptaxi.passenger.R.string.passenger_onboarding_dob_picker_hint), style = MaterialTheme.typography.bodyMedium, color = dobLabels.textSecondary)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            itemPickerDropdown(
                modifier = Modifier.weight(1f),
                title = stringResource(com.toptaxi.passenger.R.string.passenger_onboarding_birth_day),
                min = 1,
                // Number of days in the currently selected month of the selected year
                max = run {
                    val year = yearState.intValue
                    val month = monthState.intValue
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, month)
                    // Day 1 is set so the calendar resolves to the chosen month; keeping today's
                    // day, such as the 31st, with a 30-day month would roll over into the next
                    // month and return that month's length instead.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    // For example, year 2024 with month 1 (February) gives 29, while 2023 gives
                    // 28.
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                },
                selected = dayState.intValue,
                onSelectedChange = { dayState.intValue = it },
            )
            // Month values 0 to 11 follow Calendar.MONTH numbering, so they go straight into the
            // calendar and confirm adds 1 for the written month.
            itemPickerDropdown(
                modifier = Modifier.weight(1f),
                title = stringResource(com.toptaxi.passenger.R.string.passenger_onboarding_birth_month),
                min = 0,
                max = 11,
                selected = monthState.intValue,
                itemLabels = monthNames,
                onSelectedChange = { monthState.intValue = it },
            )
            // Years run from 1900 up to the caller's maxYear, with selector wrap turned off.
            itemPickerDropdown(
                modifier = Modifier.weight(1f),
                title = stringResource(com.toptaxi.passenger.R.string.passenger_onboarding_birth_year),
                min = 1900,
                max = maxYear,
                selected = yearState.intValue,
                wrapSelectorWheel = false,
                onSelectedChange = { yearState.intValue = it },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel only calls onCancel, so dismissing the sheet is left to that callback.
            OutlinedButton(onClick = onCancel, modifier = Modifier.weight(1f)) {
                Text(stringResource(com.toptaxi.passenger.R.string.passenger_onboarding_dob_picker_cancel))
            }
            // The day state can exceed the new month's length after the month or year changes, so
            // it is clamped: day 31 with year 2023 and month 1 gives maxDay 28 and the string
            // 2023-02-28. Locale.US keeps the digits ASCII.
            Button(
                onClick = {
                    val y = yearState.intValue
                    val m = monthState.intValue
                    val cal = Calendar.getInstance().apply { set(Calendar.YEAR, y); set(Calendar.MONTH, m); set(Calendar.DAY_OF_MONTH, 1) }
                    val maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                    val d = dayState.intValue.coerceIn(1, maxDay)
                    val dateStr = String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d)
                    onDateSelected(dateStr)
                    onDismissRequest()
                },
                modifier = Modifier.weight(1f),
            ) {
                Text(stringResource(com.toptaxi.passenger.R.string.passenger_onboarding_dob_picker_confirm))
            }
        }
    }
}
