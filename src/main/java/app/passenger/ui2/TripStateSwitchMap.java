/*
 * Lookup table from TripState ordinals to case numbers: arrived 1, inProgress 2, paymentRequested
 * 3, paymentConfirmed 4.
 */
package app.passenger.ui2;

public abstract class TripStateSwitchMap {
    public static final int[] $SwitchMap$app$passenger$ui2$TripState;

    static {
        // Sized from values().length, so any other TripState constant maps to 0, as does one
        // missing at run time, because each write catches NoSuchFieldError.
        int[] mapping = new int[TripState.values().length];
        try {
            mapping[TripState.arrived.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripState.inProgress.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripState.paymentRequested.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripState.paymentConfirmed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$passenger$ui2$TripState = mapping;
    }
}
