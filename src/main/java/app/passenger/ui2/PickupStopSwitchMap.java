/*
 * Builds a table from StopType ordinals to case numbers: PICKUP is 1, DROP is 2 and STOP is 3. Any
 * other constant is 0.
 */
package app.passenger.ui2;

import app.ride2.StopType;

public abstract class PickupStopSwitchMap {
    public static final int[] $SwitchMap$app$trip$PickupStopAction;

    static {
        int[] map = new int[StopType.values().length];
        // A constant that cannot be resolved at run time leaves only its own slot at 0.
        try {
            map[StopType.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[StopType.DROP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            map[StopType.STOP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$trip$PickupStopAction = map;
    }
}
