package app.passenger.ui2;

import app.trip.PickupStopAction;

public abstract class PickupStopSwitchMap {
    /**
     * Maps PickupStopAction ordinals to case numbers 1 to 3, with any unlisted action mapping to
     * 0.
     */
    public static final int[] $SwitchMap$app$trip$PickupStopAction;

    static {
        int[] map = new int[PickupStopAction.values().length];
        try {
            map[PickupStopAction.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PickupStopAction.DROP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            map[PickupStopAction.STOP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$trip$PickupStopAction = map;
    }
}
