/*
 * Builds, once at class load, an array indexed by PaymentType ordinal in which wallet gets 1 and
 * all other constants keep 0.
 */
package app.ride2;

import com.seltetix.core.models.PaymentType;

/**
 * Maps payment type ordinals to switch case numbers.
 */
public abstract class PaymentTypeSwitch {
    public static final int[] $SwitchMap$com$seltetix$core$models$PaymentType;

    static {
        int[] map = new int[PaymentType.values().length];
        try {
            // If wallet is absent at run time the error is swallowed and every slot stays 0.
            map[PaymentType.wallet.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$seltetix$core$models$PaymentType = map;
    }
}
