package app.passenger.profile;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import flags.FlagBits;
import listeners.ListenerEntry;
import listeners.ListenerRegistry;
import playback.PlayerBase;
import player.PlayerImpl;
import runtime.Disposable;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tears down the player when its holder is disposed: it stops lifecycle updates, unhooks this
 * listener, and then releases the player.
 */
public final class ExoPlayerReleaser implements Disposable {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventHandler lifecycleEventHandler;
    public final ExoPlayer exoPlayer;
    public final ListenerRegistrationWrapper listenerRegistrationWrapper;

    public ExoPlayerReleaser(LifecycleOwner lifecycleOwner, LifecycleEventHandler lifecycleEventHandler, ExoPlayer exoPlayer, ListenerRegistrationWrapper listenerRegistrationWrapper) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleEventHandler = lifecycleEventHandler;
        this.exoPlayer = exoPlayer;
        this.listenerRegistrationWrapper = listenerRegistrationWrapper;
    }

    @Override
    public final void dispose() {
        // The lifecycle observer is removed first, so no lifecycle event can drive the player
        // while it is being released.
        this.lifecycleOwner.getLifecycle().c(this.lifecycleEventHandler);
        ExoPlayer exoPlayer = this.exoPlayer;
        PlayerImpl playerImpl = (PlayerImpl) exoPlayer;
        // Checks the calling thread before the listener set is touched.
        playerImpl.ensureThread();
        ListenerRegistrationWrapper listenerRegistrationWrapper = this.listenerRegistrationWrapper;
        ListenerRegistry registry = playerImpl.listenerRegistry;
        registry.verifyThread();
        CopyOnWriteArraySet copyOnWriteArraySet = registry.holders;
        // Release and drop every entry registered for this listener.
        for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) copyOnWriteArraySet) {
            if (entry.listener.equals(listenerRegistrationWrapper)) {
                entry.released = true;
                // An entry that was still waiting gets its final event sent with the flags it has
                // gathered before it is dropped, so that event is not lost.
                if (entry.pending) {
                    entry.pending = false;
                    FlagBits flagBits = entry.flagsBuilder.build();
                    Object upstreamPayload = entry.listener;
                    registry.finishedEvent.invoke(upstreamPayload, flagBits);
                }
                copyOnWriteArraySet.remove(entry);
            }
        }
        // Playback is stopped before release. Release comes last because the player must not be
        // used after it.
        playerImpl.setPlayWhenReady(false);
        ((PlayerImpl) ((PlayerBase) exoPlayer)).setPlayWhenReady(false);
        playerImpl.release();
    }
}
