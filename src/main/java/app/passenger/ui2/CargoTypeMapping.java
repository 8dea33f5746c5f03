/*
 * Lookup table from LogisticsCargoDetails.CargoType ordinals to case numbers 1 to 4, built once at
 * class initialization. A constant missing at run time is skipped by its NoSuchFieldError catch,
 * and its slot, like any unlisted constant's, stays 0.
 */
package app.passenger.ui2;

import com.seltetix.core.models.LogisticsCargoDetails;

public abstract class CargoTypeMapping {
    public static final int[] $SwitchMap$com$seltetix$core$models$LogisticsCargoDetails$CargoType;

    static {
        // Sized by the enum's current constant count so every ordinal indexes in range.
        int[] is = new int[LogisticsCargoDetails.CargoType.values().length];
        try {
            is[LogisticsCargoDetails.CargoType.general.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogisticsCargoDetails.CargoType.fragile.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogisticsCargoDetails.CargoType.refrigerated.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogisticsCargoDetails.CargoType.hazardous.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$LogisticsCargoDetails$CargoType = is;
    }
}
