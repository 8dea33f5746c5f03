/*
 * Builds a table from each RideStatus ordinal to a case number from 1 to 10 when the class loads.
 * The numbers follow the order of the assignments below, not the enum's own order.
 */
package app.passenger.ui2;

import com.seltetix.core.models.RideStatus;

public abstract class RideStatusSwitchMap3 {
    public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;

    static {
        // Sized to the enum's constant count, so statuses added to RideStatus later map to 0.
        int[] is = new int[RideStatus.values().length];
        try {
            // For example, if pending has ordinal 0, slot 0 holds 1. A status whose constant is
            // gone at run time is caught and keeps 0.
            is[RideStatus.pending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.requested.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.searching.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.driverAssigned.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.driverArrived.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.inProgress.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.paymentRequested.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.paymentConfirmed.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.completed.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.cancelled.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$RideStatus = is;
    }
}
