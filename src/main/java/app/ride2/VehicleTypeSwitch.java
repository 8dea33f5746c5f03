/*
 * Builds, at class load, an array indexed by RideKind ordinal that numbers seven kinds 1 to 7 in
 * the order TUKTUK, CRANE, PICKUP, KIA, AIRPORT, TAXI, OTHER; any other constant keeps 0.
 */
package app.ride2;

import app.passenger.ui2.RideKind;

/**
 * Maps ride kind ordinals to switch case numbers.
 */
public abstract class VehicleTypeSwitch {
    public static final int[] $SwitchMap$app$passenger$ui2$RideKind;

    static {
        int[] map = new int[RideKind.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves only its
        // slot at 0 while the rest are still filled.
        try {
            map[RideKind.TUKTUK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RideKind.CRANE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RideKind.PICKUP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RideKind.KIA.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RideKind.AIRPORT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RideKind.TAXI.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RideKind.OTHER.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$passenger$ui2$RideKind = map;
    }
}
