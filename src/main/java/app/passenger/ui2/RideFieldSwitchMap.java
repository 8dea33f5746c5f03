/*
 * Holds two lookup tables that turn enum ordinals into case numbers 1 to 5, one for
 * RideLocationField and one for RideDestinationField. Direction, Airport, Schedule and RideType
 * get the same numbers in both tables; number 2 is Pickup in the first and Destination in the
 * second.
 */
package app.passenger.ui2;

public abstract class RideFieldSwitchMap {
    public static final int[] $SwitchMap$app$passenger$ui2$RideLocationField;
    public static final int[] $SwitchMap$app$passenger$ui2$RideDestinationField;

    static {
        // Arrays are sized from values().length, so constants not listed map to 0. Each write is
        // guarded, so a constant missing at run time also leaves 0 instead of breaking
        // initialisation.
        int[] locationMapping = new int[RideLocationField.values().length];
        try {
            locationMapping[RideLocationField.Direction.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            locationMapping[RideLocationField.Pickup.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            locationMapping[RideLocationField.Airport.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            locationMapping[RideLocationField.Schedule.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            locationMapping[RideLocationField.RideType.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$passenger$ui2$RideLocationField = locationMapping;
        int[] destinationMapping = new int[RideDestinationField.values().length];
        try {
            destinationMapping[RideDestinationField.Direction.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            destinationMapping[RideDestinationField.Destination.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            destinationMapping[RideDestinationField.Airport.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            destinationMapping[RideDestinationField.Schedule.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            destinationMapping[RideDestinationField.RideType.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$passenger$ui2$RideDestinationField = destinationMapping;
    }
}
