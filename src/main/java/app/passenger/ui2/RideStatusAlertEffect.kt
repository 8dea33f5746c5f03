/*
 * initialized and vibrated are caller-held states that persist across calls: the first call fills
 * vibrated and returns early. Each later call compares ride.status with vibrated, picks feedback
 * by ordinal, then stores the status, so repeating the same status gives no feedback.
 */
package app.passenger.ui2

import android.content.Context
import app.haptics.HapticFeedback
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import androidx.compose.runtime.MutableState

/**
 * Remembers the first status without feedback, then vibrates whenever the ride status changes.
 */
suspend fun runRideStatusAlert(
    ride: Ride,
    ctx: Context,
    initialized: MutableState<Boolean>,
    vibrated: MutableState<RideStatus?>,
) {
    if (!initialized.value) {
        vibrated.value = ride.status
        initialized.value = true
        return
    }
    if (ride.status != vibrated.value) {
        // Matches on ordinal, so reordering RideStatus constants changes which status gets which
        // feedback; ordinals outside 4..9 stay silent.
        when (ride.status.ordinal) {
            4, 5 -> HapticFeedback.vibrate(ctx)
            6 -> HapticFeedback.vibratePattern(ctx, longArrayOf(60, 80, 60), "warning")
            7 -> HapticFeedback.vibrate(ctx)
            8 -> HapticFeedback.vibrate(ctx)
            9 -> HapticFeedback.vibratePattern(ctx, longArrayOf(0, 60, 80, 60), "error")
            else -> Unit
        }
    }
    vibrated.value = ride.status
}
