/*
 * Starts speech recognition through an activity result launcher. invoke builds a RECOGNIZE_SPEECH
 * intent with the free-form language model, a language tag and a localized prompt, sets listening
 * to true, then launches it. If no activity handles the intent, ActivityNotFoundException is
 * caught, listening goes back to false and a short toast reports that voice search is unavailable.
 * The two kinds differ only in the language tag.
 */
package app.passenger.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.passenger.shared.passengerSpeechExtraLanguageTag
import com.toptaxi.passenger.R
import java.util.Locale
import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher

class VoiceSearchLauncher(
    val launcher: ManagedActivityResultLauncher<Intent, *>,
    val context: Context,
    val listening: MutableState<Any?>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val b = launcher
                val d = listening
                val s = Locale.getDefault().toLanguageTag()
                // Kind 0 runs the default locale tag through passengerSpeechExtraLanguageTag
                // before it goes into the language extra. The other kind passes the tag unchanged.
                val s1 = passengerSpeechExtraLanguageTag(s)
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                intent.putExtra("android.speech.extra.LANGUAGE", s1)
                val c = context
                intent.putExtra("android.speech.extra.PROMPT", c.getString(R.string.passenger_voice_search_prompt))
                try {
                    // listening is set before launch, so it is already true if launch throws, and
                    // the catch block turns it back off.
                    d.value = true
                    b.launch(intent)
                } catch (_: ActivityNotFoundException) {
                    d.value = false
                    Toast.makeText(c, c.getString(R.string.passenger_voice_search_not_available), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val b = launcher
                val d = listening
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag())
                val c = context
                intent.putExtra("android.speech.extra.PROMPT", c.getString(R.string.passenger_voice_search_prompt))
                try {
                    d.value = true
                    b.launch(intent)
                } catch (_: ActivityNotFoundException) {
                    d.value = false
                    Toast.makeText(c, c.getString(R.string.passenger_voice_search_not_available), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
