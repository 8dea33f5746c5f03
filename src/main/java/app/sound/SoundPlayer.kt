package app.sound

import android.content.Context
import app.feedback.SoundManager

/** Plays one of the app's raw sounds by its name (SoundManager). */
object SoundPlayer {
    fun play(context: Context, name: String) = SoundManager.playRawSound(context, name)
}
