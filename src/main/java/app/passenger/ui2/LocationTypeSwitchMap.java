package app.passenger.ui2;

/**
 * LocationModeSwitchMap under the name SavedLocationsContent reads it by (LocationPickMode is
 * LocationMode's Kotlin name): the same table, handed on.
 */
public abstract class LocationTypeSwitchMap {
    public static final int[] $SwitchMap$app$passenger$ui2$LocationPickMode = LocationModeSwitchMap.$SwitchMap$app$passenger$ui2$LocationMode;
}
