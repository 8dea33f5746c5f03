/*
 * Maps each LocationMode ordinal to a fixed case number, PickLocation to 1 and NameLocation to 2;
 * any slot not assigned stays 0.
 */
package app.passenger.ui2;

public abstract class LocationModeSwitchMap {
    public static final int[] $SwitchMap$app$passenger$ui2$LocationMode;

    static {
        // Each write is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialisation.
        int[] mapping = new int[LocationMode.values().length];
        try {
            mapping[LocationMode.PickLocation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocationMode.NameLocation.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$passenger$ui2$LocationMode = mapping;
    }
}
