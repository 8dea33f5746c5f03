/*
 * Builds a lookup table that turns a PaymentType ordinal into a case number from 1 to 4 for switch
 * statements. The table is filled once, when the class loads, and never changes afterwards.
 */
package app.navigation;

import com.seltetix.core.models.PaymentType;

public abstract class PaymentTypeIndex {
    public static final int[] $SwitchMap$com$seltetix$core$models$PaymentType;

    // Maps PaymentType ordinals to switch case numbers.
    static {
        // The array is sized to every enum constant, so any constant not listed below keeps the
        // default value 0.
        int[] mapping = new int[PaymentType.values().length];
        // Each assignment has its own try, so a constant missing at run time throws
        // NoSuchFieldError, leaves its slot at 0 and lets the others still be filled.
        try {
            mapping[PaymentType.zainCash.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.fibCard.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.qiCard.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.areeba.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$PaymentType = mapping;
    }
}
