/*
 * Maps the ordinals of the two LocationStep constants PickLocation and NameLocation to case
 * numbers 1 and 2; any other ordinal stays 0.
 */
package app.passenger.ui2;

public abstract class LocationStepMap {
    public static final int[] $SwitchMap$X6$Hh;

    static {
        int[] is = new int[LocationStep.values().length];
        try {
            is[LocationStep.PickLocation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LocationStep.NameLocation.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X6$Hh = is;
    }
}
