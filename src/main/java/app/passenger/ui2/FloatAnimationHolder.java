package app.passenger.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * State holder for animations that use a single {@link FlingScrollConsumer}.
 */
public final class FloatAnimationHolder {

    /**
     * Animation runner used by this state holder.
     */
    public final FlingScrollConsumer animator;

    /**
     * Not set here; it starts at 0.0 until the animator or a caller writes it.
     */
    public float progress;

    /**
     * Boolean state, initially {@code false}.
     */
    public final MutableState visible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public FloatAnimationHolder(float initialValue) {
        // The animator receives this holder, so it can reach the progress and visible fields.
        this.animator = new FlingScrollConsumer(this, initialValue);
    }
}
