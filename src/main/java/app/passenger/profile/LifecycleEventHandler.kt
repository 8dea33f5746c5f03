/*
 * Forwards lifecycle events to one of four targets chosen by kind. Kind 0 plays, pauses or
 * releases an ExoPlayer, and kind 1 passes the raw event to a callback. Kind 2 pushes the host's
 * lifecycle state into a NavController and each back-stack entry. Other kinds set a StartTracker's
 * started flag on ON_START and clear it on ON_STOP. RideEffectLambda's kind 0 creates a kind 0
 * handler for its player and adds it to the owner's lifecycle.
 */
package app.passenger.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import visibility.StartTracker
import kotlin.collections.ArrayDeque
import kotlin.jvm.functions.Function1

class LifecycleEventHandler(@JvmField val target: Any?, @JvmField val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val started: Boolean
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
                    // Release ends the player for good, so events after ON_DESTROY must not reach
                    // it; ON_CREATE and ON_ANY fall to the empty branch.
                    5 ->
                        {
                            (player as ExoPlayer).release()
                        }
                    else ->
                        {}
                }
            }
            1 -> {
                (target as Function1<Any?, Any?>).invoke(event)
            }
            2 -> {
                val controller = target as NavController
                // targetState is the state the event leads into; for example, ON_PAUSE gives
                // STARTED.
                controller.hostLifecycleState = event.targetState
                // The graph getter throws IllegalStateException until a graph is set. That case is
                // turned into null, so entries are only updated once a graph exists.
                if ((try { controller.graph } catch (e: IllegalStateException) { null }) != null) {
                    for (entry in controller.backStack as ArrayDeque<NavBackStackEntry>) {
                        entry.hostLifecycleState = event.targetState
                        // Each entry recomputes its own lifecycle state from the host state just
                        // set, so entries follow the host.
                        entry.updateState()
                    }
                }
            }
            else -> {
                val tracker = target as StartTracker
                if (event == Lifecycle.Event.ON_START) {
                    tracker.started = true
                    return
                }
                // Events other than ON_START and ON_STOP leave the flag unchanged.
                if (event == Lifecycle.Event.ON_STOP) {
                    started = false
                    tracker.started = started
                }
            }
        }
    }
}
