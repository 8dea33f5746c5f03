/*
 * Ordinal-indexed table that numbers the LogisticsServiceType constants crane, towing and cargo as
 * 1, 2 and 3, filled once at class initialization. Any other or missing constant keeps slot value
 * 0.
 */
package app.passenger.ui2;

import com.seltetix.core.models.LogisticsServiceType;

public abstract class ServiceTypeMapping {
    public static final int[] $SwitchMap$com$seltetix$core$models$LogisticsServiceType;

    static {
        int[] is = new int[LogisticsServiceType.values().length];
        try {
            is[LogisticsServiceType.crane.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogisticsServiceType.towing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogisticsServiceType.cargo.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$LogisticsServiceType = is;
    }
}
