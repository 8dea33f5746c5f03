package app.feedback

import android.media.MediaPlayer
import android.os.SystemClock

/** Lets a sound play once in a short while: the same name asked again within a second and a half is dropped. */
object SoundDebouncer {
    private val lastPlayed = HashMap<String, Long>()

    @Synchronized
    fun shouldPlay(name: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastPlayed[name]
        if (last != null && now - last < 1_500L) return false
        lastPlayed[name] = now
        return true
    }
}

/** Releases a raw sound's player once it has played. */
class ListenerHandle : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) = player.release()
}

/** Releases a raw sound's player that failed; the error is handled. */
class PlayerErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        player.release()
        return true
    }
}
