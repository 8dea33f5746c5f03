/*
 * Builds the lookup table that a Java switch over PaymentType uses, once at class load. Indexing
 * it by a constant's ordinal gives that constant's case number, from 1 for cash up to 10 for
 * valvovik.
 */
package app.passenger.ui2;

import com.seltetix.core.models.PaymentType;

public abstract class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$PaymentType;

    static {
        // The array is sized from values() at runtime, so any constant not listed below keeps 0,
        // which matches no case label and falls to the default branch.
        int[] map = new int[PaymentType.values().length];
        // Each assignment sits in its own try. If a constant is missing from the PaymentType
        // loaded at runtime, the resulting NoSuchFieldError skips only that entry and the rest are
        // still filled.
        try {
            map[PaymentType.cash.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentType.wallet.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentType.creditCard.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentType.debitCard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentType.simulator.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentType.zainCash.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentType.fibCard.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentType.areeba.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentType.qiCard.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentType.valvovik.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$PaymentType = map;
    }
}
