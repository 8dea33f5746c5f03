package app.passenger.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Show-on-scroll state: the distance FlingScrollConsumer has accumulated in one direction and
 * whether the view is shown. FloatAnimationHolder is the one kind, holding its connection.
 */
public abstract class ViewState {

    /**
     * Not set here; it starts at 0.0 until the animator or a caller writes it.
     */
    public float progress;

    /**
     * Boolean state, initially {@code false}.
     */
    public final MutableState<Boolean> visible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /** The nested scroll connection that updates this state. */
    public abstract FlingScrollConsumer getNestedScrollConnection();
}
