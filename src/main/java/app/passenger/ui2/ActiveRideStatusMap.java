/*
 * Builds a lookup table from RideStatus ordinals to case numbers 1 to 6 for six ride statuses, for
 * use by switches over a ride's status.
 */
package app.passenger.ui2;

import com.seltetix.core.models.RideStatus;

public abstract class ActiveRideStatusMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;

    static {
        // Sized from RideStatus.values() so every ordinal is a valid index; statuses not set
        // below, for example completed, stay 0 and match no numbered case.
        int[] is = new int[RideStatus.values().length];
        try {
            // Each assignment has its own try, so a constant missing from the RideStatus loaded at
            // run time, which throws NoSuchFieldError, leaves only its own slot at 0 instead of
            // failing the whole initializer.
            is[RideStatus.driverAssigned.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.driverArrived.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.inProgress.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.paymentRequested.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.paymentConfirmed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.cancelled.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$RideStatus = is;
    }
}
