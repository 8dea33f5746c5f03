@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.passenger.profile

import androidx.media3.exoplayer.ExoPlayer
import player.PlayerEngine
import player.VolumeChangedEvent
import playerutil.Numbers
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class PlayerVolumeCoroutine(@JvmField val player: ExoPlayer, @JvmField val muted: Boolean, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PlayerVolumeCoroutine(player, muted, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PlayerVolumeCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // Mute maps to 0 and unmute to full volume; no value in between is used here.
        val volume = if (muted) 0.0f else 1.0f
        val engine = player as PlayerEngine
        engine.verifyThread()
        val clamped = Numbers.constrain(volume, 0.0f, 1.0f)
        // Equal volumes skip the renderer message and listener event, avoiding duplicate
        // notifications.
        if (engine.currentVolume != clamped) {
            engine.currentVolume = clamped
            // The volume sent to renderers is scaled by the audio-focus multiplier, while the
            // stored and reported volume is not.
            engine.sendRendererMessage(1, 2, engine.audioFocus.volumeMultiplier * clamped)
            val event = VolumeChangedEvent(clamped)
            engine.listeners.send(22, event)
        }
        return Unit
    }
}
