/*
 * Maps LogisticsServiceType ordinals to case numbers: crane gives 1, towing gives 2, and every
 * other constant stays 0.
 */
package app.passenger.ui2;

import com.seltetix.core.models.LogisticsServiceType;

public abstract class LogisticsServiceTypeSwitchMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$LogisticsServiceType;

    static {
        int[] iArr = new int[LogisticsServiceType.values().length];
        // If the constant is absent at runtime, the NoSuchFieldError is swallowed and the entry
        // stays 0.
        try {
            iArr[LogisticsServiceType.crane.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LogisticsServiceType.towing.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$seltetix$core$models$LogisticsServiceType = iArr;
    }
}
