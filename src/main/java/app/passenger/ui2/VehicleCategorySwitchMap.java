/*
 * Maps a VehicleCategory ordinal to a case number from 1 to 7: KIA 1, PICKUP 2, CRANE 3, TUKTUK 4,
 * AIRPORT 5, TAXI 6, OTHER 7.
 */
package app.passenger.ui2;

public abstract class VehicleCategorySwitchMap {
    public static final int[] $SwitchMap$app$passenger$ui2$VehicleCategory;

    static {
        // The array is sized by values().length, so any constant not listed keeps 0, a value none
        // of the seven listed constants gets.
        int[] mapping = new int[VehicleCategory.values().length];
        // Each lookup sits in its own try block, so a constant missing at run time only leaves its
        // slot at 0 instead of failing class initialization.
        try {
            mapping[VehicleCategory.KIA.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VehicleCategory.PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VehicleCategory.CRANE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VehicleCategory.TUKTUK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VehicleCategory.AIRPORT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VehicleCategory.TAXI.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VehicleCategory.OTHER.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$passenger$ui2$VehicleCategory = mapping;
    }
}
