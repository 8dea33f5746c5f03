/*
 * Filled once at class load, the array maps each card payment state's ordinal to a case number
 * from 1 to 7, PROCESSING through FAILED in listing order. A switch can then branch on the entry
 * for a state's ordinal.
 */
package app.passenger.ui2;

// Ordinal lookup table for switches over card payment states.
public abstract class PaymentStatusSwitchMap2 {
    public static final int[] $SwitchMap$cardpay$CardPaymentState;

    static {
        // The array is sized from the enum's values, so any state not listed below keeps 0, which
        // matches no case.
        int[] map = new int[cardpay.CardPaymentState.values().length];
        // Each assignment has its own NoSuchFieldError catch, so a constant missing from the
        // loaded enum leaves only its slot unset and does not stop class initialization.
        try {
            map[cardpay.CardPaymentState.PROCESSING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[cardpay.CardPaymentState.AUTHENTICATING_3DS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[cardpay.CardPaymentState.TOKENIZING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[cardpay.CardPaymentState.APPROVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[cardpay.CardPaymentState.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[cardpay.CardPaymentState.DECLINED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[cardpay.CardPaymentState.FAILED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cardpay$CardPaymentState = map;
    }
}
