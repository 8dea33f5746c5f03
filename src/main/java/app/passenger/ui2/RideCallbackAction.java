/*
 * Binds a ride to a callback so a click handler can call it with no arguments. invoke passes the
 * stored Ride to $onCancel and returns Unit.
 */
package app.passenger.ui2;

import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RideCallbackAction implements Function0 {
    /**
     * Chooses a branch of the switch in invoke. Every branch makes the same call, so the result
     * does not depend on this value.
     */
    public final int variant;
    public final Function1<Ride, Unit> $onCancel;
    public final Ride $ride;

    public RideCallbackAction(Function1 onCancel, Ride ride, int variant) {
        this.variant = variant;
        this.$onCancel = onCancel;
        this.$ride = ride;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$onCancel.invoke(this.$ride);
                return Unit.INSTANCE;
            case 1:
                this.$onCancel.invoke(this.$ride);
                return Unit.INSTANCE;
            case 2:
                this.$onCancel.invoke(this.$ride);
                return Unit.INSTANCE;
            default:
                this.$onCancel.invoke(this.$ride);
                return Unit.INSTANCE;
        }
    }
}
