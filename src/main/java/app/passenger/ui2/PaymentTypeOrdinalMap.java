/*
 * Built once at class load, this table maps each PaymentType ordinal to a case number from 1 to 10
 * so callers can branch on small fixed integers; slots for constants not listed here stay 0.
 */
package app.passenger.ui2;

import com.seltetix.core.models.PaymentType;

public abstract class PaymentTypeOrdinalMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$PaymentType;

    static {
        // Sized from values() at run time, so every ordinal the enum reports falls inside the
        // array.
        int[] ordinals = new int[PaymentType.values().length];
        try {
            // Each assignment is guarded on its own: if a constant is missing, its
            // NoSuchFieldError is swallowed, only that slot stays 0, and the remaining slots are
            // still filled.
            ordinals[PaymentType.cash.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.wallet.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.creditCard.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.debitCard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.zainCash.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.fibCard.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.qiCard.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.areeba.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.valvovik.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.simulator.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$PaymentType = ordinals;
    }
}
