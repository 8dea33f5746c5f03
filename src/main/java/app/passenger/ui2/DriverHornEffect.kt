/*
 * Reacts to changes in a ride's last driver horn timestamp by playing a honk sound, a long-press
 * haptic and a short toast. Two caller-held states record whether the effect has run before and
 * which timestamp it last saw.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import com.seltetix.core.models.Ride
import java.util.Date
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.sound.SoundPlayer
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

internal class DriverHornEffect(
  private val ride: Ride,
  private val context: Context,
  private val haptics: HapticFeedback,
  private val initialized: MutableState<Boolean>,
  private val lastHornAt: MutableState<Date?>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val honkAt = ride.lastDriverHornAt
    // On the first run the effect only records the current timestamp, so a horn that happened
    // before this point gives no feedback.
    if (!initialized.value) {
      lastHornAt.value = honkAt
      initialized.value = true
      return
    }
    // Feedback fires only for a non-null timestamp that differs from the stored one.
    if (honkAt != null && honkAt != lastHornAt.value) {
      SoundPlayer.play(context, "car_honk")
      haptics.performHapticFeedback(HapticFeedbackType.LongPress)
      Toast.makeText(
          context,
          context.getString(R.string.passenger_active_driver_horned),
          Toast.LENGTH_SHORT
        ).show()
    }
    // The timestamp is stored even when null, so a later non-null horn still counts as new.
    lastHornAt.value = honkAt
  }
}
