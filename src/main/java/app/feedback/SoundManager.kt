/*
 * Gives short user feedback: a beep from one shared tone generator, one-shot or waveform
 * vibrations from the platform vibrator, and playback of a raw resource looked up by name. Each
 * method catches its own exceptions and logs them rather than throwing. A raw sound that fails
 * during player setup falls back to the beep.
 */
package app.feedback

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log

object SoundManager {
    /**
     * Created once with the object at volume 100; if construction fails it stays null and playTone
     * does nothing.
     */
    private val toneGenerator: ToneGenerator? =
        try {
            ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100)
        } catch (e: Exception) {
            Log.e("SoundManager", "Failed to initialize ToneGenerator", e)
            null
        }

    fun playTone() {
        try {
            toneGenerator?.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
        } catch (e: Exception) {
            Log.e("SoundManager", "Error playing tone", e)
        }
    }

    fun playSuccessHaptic(context: Context) {
        try {
            val vibrator = getVibrator(context) ?: return
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    40L,
                    VibrationEffect.DEFAULT_AMPLITUDE,
                ),
            )
        } catch (e: Exception) {
            Log.e("SoundManager", "Error playing success haptic", e)
        }
    }

    /**
     * timings alternate off and on durations in milliseconds, starting with off, so [0, 40, 60,
     * 40] gives two 40 ms pulses 60 ms apart; repeat index -1 plays the pattern once. type is used
     * only in the log message.
     */
    fun playHaptic(context: Context, timings: LongArray, type: String) {
        try {
            val vibrator = getVibrator(context) ?: return
            vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
        } catch (e: Exception) {
            Log.e("SoundManager", "Error playing $type haptic", e)
        }
    }

    /**
     * Returns null when the service is missing, which makes both haptic methods return silently.
     */
    private fun getVibrator(context: Context): Vibrator? {
        // VibratorManager is only available from Android 12 on
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vm = context
                .getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vm?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            val v: Vibrator? = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            v
        }
    }

    /**
     * Blank names and names with no raw resource are dropped, and repeats are filtered by
     * SoundDebouncer; then a new MediaPlayer is prepared synchronously and started with
     * notification-event attributes, and any exception in that setup plays the beep instead.
     */
    fun playRawSound(context: Context, name: String) {
        if (name.isBlank()) return

        val resId = context.resources.getIdentifier(name, "raw", context.packageName)
        if (resId == 0) {
            Log.w("SoundManager", "Raw sound not found: $name")
            return
        }

        if (name.isBlank()) return
        if (!SoundDebouncer.shouldPlay(name)) {
            Log.d("SoundManager", "Skipping duplicate sound: $name")
            return
        }

        val rawResId = context.resources.getIdentifier(name, "raw", context.packageName)
        if (rawResId == 0) {
            Log.w("SoundManager", "Raw sound not found: $name")
            return
        }

        try {
            val mediaPlayer = MediaPlayer()
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            mediaPlayer.setAudioAttributes(attributes)
            // The android.resource URI addresses the same raw resource by name.
            val uri = Uri.parse("android.resource://${context.packageName}/raw/$name")
            mediaPlayer.setDataSource(context.applicationContext, uri)
            mediaPlayer.setVolume(1f, 1f)
            mediaPlayer.prepare()
            mediaPlayer.setOnCompletionListener(ListenerHandle())
            mediaPlayer.setOnErrorListener(PlayerErrorListener())
            mediaPlayer.start()
        } catch (e: Exception) {
            Log.e("SoundManager", "Error playing raw sound $name", e)
            playTone()
        }
    }
}
