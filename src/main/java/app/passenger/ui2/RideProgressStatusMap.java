/*
 * Maps six RideStatus ordinals, driverArrived through cancelled, to case numbers 1 to 6. Unlike
 * ActiveRideStatusMap it includes completed and omits driverAssigned, whose slot stays 0.
 */
package app.passenger.ui2;

import com.seltetix.core.models.RideStatus;

public abstract class RideProgressStatusMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;

    static {
        // One slot per RideStatus constant; a missing constant throws NoSuchFieldError, which its
        // own try swallows so the remaining entries still fill.
        int[] is = new int[RideStatus.values().length];
        try {
            is[RideStatus.driverArrived.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.inProgress.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.paymentRequested.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.paymentConfirmed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.completed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.cancelled.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$RideStatus = is;
    }
}
