package app.haptics

import android.content.Context
import app.feedback.SoundManager

/** The device's vibrations (SoundManager): a short tap, or a pattern of wait and vibrate timings. */
object HapticFeedback {
    fun vibrate(context: Context) = SoundManager.playSuccessHaptic(context)

    fun vibratePattern(context: Context, timings: LongArray, type: String) = SoundManager.playHaptic(context, timings, type)
}
