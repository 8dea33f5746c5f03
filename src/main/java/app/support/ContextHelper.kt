package app.support

import android.content.Context
import app.feedback.SoundManager

/**
 * Feedback helpers the screens call with their context: trigger is (guess) the short success vibration
 * (the prize wheel's reveal, DelayedLoadingLambda), SoundManager's.
 */
object ContextHelper {
    fun trigger(context: Context) = SoundManager.playSuccessHaptic(context)
}
