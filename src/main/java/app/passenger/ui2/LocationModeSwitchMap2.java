/*
 * Maps a LocationMode ordinal to a case number: PickLocation gives 1, NameLocation gives 2, and
 * any other constant gives 0.
 */
package app.passenger.ui2;

public abstract class LocationModeSwitchMap2 {
    public static final int[] $SwitchMap$app$passenger$ui2$LocationMode;

    static {
        int[] mapping = new int[LocationMode.values().length];
        // Each NoSuchFieldError catch lets the table build even if a listed constant is missing at
        // run time, leaving that slot at 0.
        try {
            mapping[LocationMode.PickLocation.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[LocationMode.NameLocation.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$passenger$ui2$LocationMode = mapping;
    }
}
