/*
 * Switch lookup table over RideStatus. Six constants map to case numbers 1 to 6 in the order
 * searching, driverAssigned, driverArrived, inProgress, paymentRequested, paymentConfirmed. Any
 * other constant keeps 0 and takes the default branch.
 */
package app.passenger.ui2;

import com.seltetix.core.models.RideStatus;

public abstract class RideStatusSwitchMap2 {
    public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;

    static {
        int[] map = new int[RideStatus.values().length];
        // A constant missing at runtime throws NoSuchFieldError, which is caught per entry so the
        // remaining entries are still filled.
        try {
            map[RideStatus.searching.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.driverAssigned.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.driverArrived.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.inProgress.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.paymentRequested.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.paymentConfirmed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$RideStatus = map;
    }
}
