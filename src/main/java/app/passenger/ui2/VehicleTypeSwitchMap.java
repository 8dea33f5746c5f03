/*
 * Builds two ordinal lookup tables for switching. VehicleChoice maps TAXI, KIA_PICKUP and CRANE to
 * 1 to 3, and LocationKind maps PICKUP and DESTINATION to 1 and 2. Unlisted constants stay 0, and
 * constants missing at run time are skipped.
 */
package app.passenger.ui2;

import app.passenger.ui.LocationKind;
import app.passenger.ui.VehicleChoice;

public abstract class VehicleTypeSwitchMap {
    public static final int[] $SwitchMap$app$passenger$ui$VehicleChoice;
    public static final int[] $SwitchMap$app$passenger$ui$LocationKind;

    static {
        int[] vehicleMapping = new int[VehicleChoice.values().length];
        try {
            vehicleMapping[VehicleChoice.TAXI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleMapping[VehicleChoice.KIA_PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleMapping[VehicleChoice.CRANE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$passenger$ui$VehicleChoice = vehicleMapping;
        // Filled independently of the vehicle table, so a missing vehicle constant does not affect
        // this one.
        int[] locationMapping = new int[LocationKind.values().length];
        try {
            locationMapping[LocationKind.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            locationMapping[LocationKind.DESTINATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$passenger$ui$LocationKind = locationMapping;
    }
}
