/*
 * Defers a ride type selection: invoking it passes the stored RideType to the callback and returns
 * Unit.
 */
package app.passenger.ui2;

import com.seltetix.core.models.RideType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RideTypeSelectAction implements Function0 {
    public final Function1 callback;
    public final RideType delegate;
    public final int tripSafetyBody;

    /**
     * The callback is not null-checked here, so a null callback fails only when invoke runs.
     */
    public RideTypeSelectAction(Function1 callback, RideType rideType, int tripSafetyBody) {
        this.tripSafetyBody = tripSafetyBody;
        this.callback = callback;
        this.delegate = rideType;
    }

    @Override
    public final Object invoke() {
        int tripSafetyBody = this.tripSafetyBody;
        Function1 callback = this.callback;
        RideType delegate = this.delegate;
        // Both values of tripSafetyBody lead to the same call, so the int stored at construction
        // does not change what happens.
        switch (tripSafetyBody) {
            case 0:
                callback.invoke(delegate);
                break;
            default:
                callback.invoke(delegate);
                break;
        }
        return Unit.INSTANCE;
    }
}
