/*
 * Turns scroll distance into a show or hide toggle. P adds the vertical part of each scroll to a
 * running total in the shared ViewState. When the total passes the threshold in either direction,
 * P flips the visible state. E resets the total. P returns 0L on every path.
 */
package app.passenger.ui2;

import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;

public final class FlingScrollConsumer implements E0.a_2 {
    public final ViewState $accumulator;
    public final float $threshold;

    public FlingScrollConsumer(ViewState viewState, float threshold) {
        this.$accumulator = viewState;
        this.$threshold = threshold;
    }

    @Override
    public final Object E(long velocity, Continuation frame) {
        this.$accumulator.progress = 0.0f;
        return i1.q_2.a(0L);
    }

    @Override
    public final long P(int source, long consumed, long available) {
        ViewState viewState;
        // Only sources for which D0.c_2.d(source, 1) holds are counted. Any other source returns
        // 0L at once.
        if (!D0.c_2.d(source, 1)) {
            return 0L;
        }
        // Vertical components of both offsets
        float consumedY = Float.intBitsToFloat((int) (consumed & 4294967295L));
        // For example, a consumed Y of 3.0 plus an available Y of -5.0 gives a totalY of -2.0.
        float totalY = Float.intBitsToFloat((int) (available & 4294967295L)) + consumedY;
        if (totalY == 0.0f) {
            return 0L;
        }
        boolean positive = totalY > 0.0f;
        ViewState accumulator = this.$accumulator;
        // Direction changed: start accumulating again
        if (positive != (accumulator.progress > 0.0f)) {
            accumulator.progress = 0.0f;
        }
        accumulator.progress += totalY;
        float threshold = this.$threshold;
        MutableState visibleState = accumulator.visible;
        // With a threshold of 50: a total of -50 or less shows the state if it is hidden, and +50
        // or more hides it if it is shown. Either change resets the total to zero.
        if (accumulator.progress <= (-threshold) && !((Boolean) visibleState.getValue()).booleanValue()) {
            visibleState.setValue(Boolean.TRUE);
            viewState = accumulator;
        } else {
            if (accumulator.progress < threshold) {
                return 0L;
            }
            if (!((Boolean) visibleState.getValue()).booleanValue()) {
                return 0L;
            }
            visibleState.setValue(Boolean.FALSE);
            viewState = accumulator;
        }
        viewState.progress = 0.0f;
        return 0L;
    }
}
