/*
 * Maps each VehicleType ordinal to a case number from 1 to 7, in the order PICKUP, KIA, CRANE,
 * TUKTUK, AIRPORT, TAXI, OTHER. For example, TAXI always gives 6, whatever its ordinal is. The
 * table is filled once when the class loads and has one slot per VehicleType constant.
 */
package app.passenger.ui2;

public abstract class VehicleTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$passenger$ui2$VehicleType;

    static {
        int[] iArr = new int[VehicleType.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time leaves only
            // its own slot at 0 and the remaining entries are still filled.
            iArr[VehicleType.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VehicleType.KIA.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[VehicleType.CRANE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[VehicleType.TUKTUK.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[VehicleType.AIRPORT.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[VehicleType.TAXI.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[VehicleType.OTHER.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$app$passenger$ui2$VehicleType = iArr;
    }
}
