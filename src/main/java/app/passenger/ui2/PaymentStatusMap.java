/*
 * Maps the ordinals of six PaymentStatus constants, PENDING through EXPIRED, to case numbers 1 to
 * 6; any other constant stays 0 and matches no numbered case.
 */
package app.passenger.ui2;

import app.billing.PaymentStatus;

public abstract class PaymentStatusMap {
    public static final int[] $SwitchMap$N6$u_2;

    static {
        int[] is = new int[PaymentStatus.values().length];
        try {
            is[PaymentStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentStatus.CREATING_PAYMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Each entry is guarded separately, so a constant missing at run time leaves only its
            // own slot at 0.
            is[PaymentStatus.PAID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentStatus.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentStatus.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentStatus.EXPIRED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$N6$u_2 = is;
    }
}
