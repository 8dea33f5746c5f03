/*
 * Undoes a video player setup when Compose disposes the effect that returned this object. The
 * lifecycle observer and player listener are unregistered, playback is turned off, and the
 * ExoPlayer is released.
 */
package app.passenger.profile;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.runtime.DisposableEffectResult;

public final class ExoPlayerReleaser implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventHandler lifecycleEventHandler;
    public final ExoPlayer exoPlayer;
    public final VideoStateListener listenerRegistrationWrapper;

    public ExoPlayerReleaser(LifecycleOwner lifecycleOwner, LifecycleEventHandler lifecycleEventHandler, ExoPlayer exoPlayer, VideoStateListener listenerRegistrationWrapper) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleEventHandler = lifecycleEventHandler;
        this.exoPlayer = exoPlayer;
        this.listenerRegistrationWrapper = listenerRegistrationWrapper;
    }

    @Override
    public final void dispose() {
        // Detaching first stops the owner from delivering further lifecycle events to the handler.
        this.lifecycleOwner.getLifecycle().removeObserver(this.lifecycleEventHandler);
        ExoPlayer exoPlayer = this.exoPlayer;
        exoPlayer.removeListener(this.listenerRegistrationWrapper);
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.setPlayWhenReady(false);
        // Release must stay last, since a released ExoPlayer may not be called again.
        exoPlayer.release();
    }
}
