package app.passenger.ui2;

/**
 * State holder for animations that use a single {@link FlingScrollConsumer}.
 */
public final class FloatAnimationHolder extends ViewState {

    /**
     * Animation runner used by this state holder.
     */
    public final FlingScrollConsumer animator;

    public FloatAnimationHolder(float initialValue) {
        // The animator receives this holder, so it can reach the progress and visible fields.
        this.animator = new FlingScrollConsumer(this, initialValue);
    }

    @Override
    public final FlingScrollConsumer getNestedScrollConnection() {
        return this.animator;
    }
}
