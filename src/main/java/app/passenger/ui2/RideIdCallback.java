/*
 * Callback that reads the captured ride's id and passes that string to the captured callback. The
 * variant picks a branch, but all three branches, including the default for numbers other than 0
 * and 1, do the same thing. The variant therefore does not change the outcome.
 */
package app.passenger.ui2;

import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RideIdCallback implements Function0 {
    public final int $variant;
    public final Function1 $callback;
    public final Ride $ride;

    public RideIdCallback(Function1 callback, Ride ride, int variant) {
        this.$variant = variant;
        this.$callback = callback;
        this.$ride = ride;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                {
                    // The id is fetched from the ride on each invoke, not stored when the callback
                    // was built.
                    String id = this.$ride.getId();
                    this.$callback.invoke(id);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String id = this.$ride.getId();
                    this.$callback.invoke(id);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String id = this.$ride.getId();
                    this.$callback.invoke(id);
                    return Unit.INSTANCE;
                }
        }
    }
}
