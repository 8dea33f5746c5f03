/*
 * Maps LogisticsServiceType ordinals to switch indexes: crane to 1, towing to 2 and cargo to 3.
 * Any other constant stays 0.
 */
package app.passenger.ui2;

import com.seltetix.core.models.LogisticsServiceType;

public abstract class LogisticsServiceMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$LogisticsServiceType;

    static {
        int[] ordinals = new int[LogisticsServiceType.values().length];
        // Each store is guarded, so a constant that is missing at run time leaves its slot at 0
        // and class initialization does not fail.
        try {
            ordinals[LogisticsServiceType.crane.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LogisticsServiceType.towing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LogisticsServiceType.cargo.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$LogisticsServiceType = ordinals;
    }
}
