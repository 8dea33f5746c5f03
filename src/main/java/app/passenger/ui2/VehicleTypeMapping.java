/*
 * Builds, once at class initialization, a table indexed by VehicleType ordinal that numbers TUKTUK
 * through OTHER as 1 to 7 in the listed order. Each write sits in its own NoSuchFieldError catch,
 * so a constant missing at run time leaves its slot 0 without failing the whole table.
 */
package app.passenger.ui2;

public abstract class VehicleTypeMapping {
    public static final int[] $SwitchMap$app$passenger$ui2$VehicleType;

    static {
        // Sized from values() so every ordinal is in range.
        int[] is = new int[VehicleType.values().length];
        try {
            is[VehicleType.TUKTUK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[VehicleType.KIA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[VehicleType.PICKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[VehicleType.CRANE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[VehicleType.AIRPORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[VehicleType.TAXI.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[VehicleType.OTHER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$passenger$ui2$VehicleType = is;
    }
}
