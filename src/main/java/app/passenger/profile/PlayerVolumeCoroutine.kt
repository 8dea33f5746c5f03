/*
 * Runs as a one-step coroutine body that sets an ExoPlayer's volume to 0 when muted and to 1
 * otherwise. create builds a fresh copy with the same player and flag bound to the new
 * continuation, and invoke runs that copy's body at once. There is no suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.passenger.profile

import androidx.media3.exoplayer.ExoPlayer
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
        // A failed resume result is rethrown before the player is touched.
        result.throwOnFailure()
        val volume = if (muted) 0.0f else 1.0f
        player.volume = volume
        return Unit
    }
}
