/*
 * Maps TripStatus ordinals to case numbers: arrived is 1, inProgress is 2, paymentRequested is 3,
 * paymentConfirmed is 4 and completed is 5. Every other status stays 0.
 */
package app.passenger.ui2;

public abstract class TripStatusSwitchMap {
    public static final int[] $SwitchMap$app$passenger$ui2$TripStatus;

    static {
        int[] map = new int[TripStatus.values().length];
        // Each entry has its own try block, so a status that cannot be resolved at run time leaves
        // only its own slot at 0 and the rest are still filled.
        try {
            map[TripStatus.arrived.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[TripStatus.inProgress.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            map[TripStatus.paymentRequested.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            map[TripStatus.paymentConfirmed.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            map[TripStatus.completed.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$app$passenger$ui2$TripStatus = map;
    }
}
