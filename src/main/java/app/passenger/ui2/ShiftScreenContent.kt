package app.passenger.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.toptaxi.passenger.R

/**
 * ShiftToggleSpecs' last two rows, selected by [kind]: the scheduling question and its note
 * (guess: which rows; nothing reads the holder).
 */
class ShiftScreenContent(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        when (kind) {
            0 -> Text(stringResource(R.string.passenger_airport_step_schedule_title))
            else -> Text(stringResource(R.string.passenger_airport_schedule_optional), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    companion object {
        @JvmField
        val fourthRow = ShiftScreenContent(0)
        @JvmField
        val fifthRow = ShiftScreenContent(1)
    }
}
