/*
 * Maps each VehicleChoice ordinal to a case number from 1 to 3 when the class loads.
 */
package app.passenger.ui2;

import app.passenger.ui.VehicleChoice;

public abstract class VehicleTypeSwitchMap3 {
    public static final int[] $SwitchMap$app$vehicle$VehicleType;

    static {
        // Sized to VehicleChoice's constant count. Constants not listed below, or absent at run
        // time, map to 0.
        int[] is = new int[VehicleChoice.values().length];
        try {
            is[VehicleChoice.TAXI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[VehicleChoice.KIA_PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[VehicleChoice.CRANE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$vehicle$VehicleType = is;
    }
}
