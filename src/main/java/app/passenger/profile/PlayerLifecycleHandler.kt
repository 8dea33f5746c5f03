package app.passenger.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * The app's kind of LifecycleEventHandler.kt, moved here so that it builds: kind 0 drives an
 * ExoPlayer (the ad video, RideEffectLambda kind 0, released by ExoPlayerReleaser). The file's
 * other kinds (NavController's own lifecycle observer, a start tracker) no app code creates.
 */
class LifecycleEventHandler(@JvmField val target: Any?, @JvmField val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val player = target as ExoPlayer
                // ON_START/ON_RESUME play, ON_PAUSE/ON_STOP pause, ON_DESTROY releases the player.
                when (event.ordinal) {
                    1, 2 ->
                        {
                            (player as ExoPlayer).setPlayWhenReady(true)
                        }
                    3, 4 -> {
                        val engine = player as ExoPlayer
                        engine.setPlayWhenReady(false)
                        engine.setPlayWhenReady(false)
                    }
                    5 ->
                        {
                            (player as ExoPlayer).release()
                        }
                    else ->
                        {}
                }
            }
        }
    }
}

/** A state's value set as the profile's compiled coroutines set it (AdLogCoroutine: loading.setValue(false)). */
internal fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}
