package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.seltetix.core.models.Ride
import java.util.Date

/**
 * Alerts the passenger when the ride reports a new speeding time.
 */
internal class SpeedingAlertCheck(
    private val ride: Ride,
    private val context: Context,
    private val tracker: HapticFeedback,
    private val initialized: MutableState<Boolean>,
    private val lastSpeedingAt: MutableState<Date?>,
) {
    /**
     * Compares the ride's last speeding time with the stored one; the first run only stores it.
     */
    suspend fun invokeSuspend() {
        // A null speeding time never alerts, but it is still stored, so a later non-null time
        // alerts even if it matches the time seen before the null.
        val currentDate = ride.lastSpeedingAt
        // The first run only records the current time, so a speeding time the ride already had on
        // opening raises no alert.
        if (initialized.value) {
            if (currentDate != null && currentDate != lastSpeedingAt.value) {
                PassengerAlerts.trigger(context, "passenger_driver_speeding")
                tracker.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        } else {
            initialized.value = true
        }
        lastSpeedingAt.value = currentDate
    }
}
