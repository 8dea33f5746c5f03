/*
 * Switch lookup table for PaymentType with a single case: wallet's ordinal maps to 1, and every
 * other constant stays 0 and takes the default branch.
 */
package app.passenger.ui2;

import com.seltetix.core.models.PaymentType;

public abstract class PaymentTypeWalletSwitchMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$PaymentType;

    static {
        int[] map = new int[PaymentType.values().length];
        try {
            map[PaymentType.wallet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$PaymentType = map;
    }
}
