/*
 * Maps RideSearchStep ordinals to case numbers: SEARCHING is 1, CUSTOM_OFFER is 2 and RIDE_TYPE is
 * 3. Any other constant is 0.
 */
package app.passenger.ui2;

public abstract class RideTypeSwitchMap {
    public static final int[] $SwitchMap$app$passenger$ui2$BookingStage;

    static {
        int[] map = new int[RideSearchStep.values().length];
        // A constant that cannot be resolved at run time is caught here, and its slot stays at 0.
        try {
            map[RideSearchStep.SEARCHING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[RideSearchStep.CUSTOM_OFFER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            map[RideSearchStep.RIDE_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$passenger$ui2$BookingStage = map;
    }
}
