/*
 * At class load, fills two arrays that map enum ordinals to case numbers. Route phases ToPickup,
 * ToDropoff and Idle map to 1 to 3. Seven ride statuses, from driverAssigned through cancelled,
 * map to 1 to 7 in listing order.
 */
package app.passenger.ui2;

import com.seltetix.core.models.RideStatus;

// Ordinal lookup tables for switches over route phases and ride statuses.
public abstract class RideStatusSwitchMap5 {
    public static final int[] $SwitchMap$app$passenger$ui2$RoutePhase;
    public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;

    static {
        // Each array is sized from its enum's values, so constants not listed keep 0 and fall to a
        // switch's default.
        int[] phaseMap = new int[RoutePhase.values().length];
        // Separate NoSuchFieldError catches let one missing constant leave a single slot at 0
        // without stopping the rest of the table.
        try {
            phaseMap[RoutePhase.ToPickup.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[RoutePhase.ToDropoff.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[RoutePhase.Idle.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$passenger$ui2$RoutePhase = phaseMap;
        // For example, a ride in the paymentRequested state reads the entry at paymentRequested's
        // ordinal and gets 4.
        int[] statusMap = new int[RideStatus.values().length];
        try {
            statusMap[RideStatus.driverAssigned.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RideStatus.driverArrived.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RideStatus.inProgress.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RideStatus.paymentRequested.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RideStatus.paymentConfirmed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RideStatus.completed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RideStatus.cancelled.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$RideStatus = statusMap;
    }
}
