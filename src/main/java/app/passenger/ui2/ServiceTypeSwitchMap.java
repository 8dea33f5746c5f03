/*
 * Builds a lookup table from ServiceType ordinals to the values 1 to 7, for switching on a service
 * type. Constants not listed keep 0. Each assignment is wrapped so that a constant missing from
 * ServiceType at run time is skipped with NoSuchFieldError instead of failing class
 * initialisation.
 */
package app.passenger.ui2;

import app.kinds.ServiceType;

public abstract class ServiceTypeSwitchMap {
    public static final int[] $SwitchMap$app$passenger$ui2$ServiceType;

    static {
        // Sized by the current constant count, so every ordinal indexes inside the array.
        int[] mapping = new int[ServiceType.values().length];
        try {
            mapping[ServiceType.KIA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.CRANE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.TUKTUK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.AIRPORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.TAXI.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.OTHER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Published only after all entries are filled, so readers see the complete table.
        $SwitchMap$app$passenger$ui2$ServiceType = mapping;
    }
}
