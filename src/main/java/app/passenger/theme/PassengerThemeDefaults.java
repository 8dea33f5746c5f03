package app.passenger.theme;

import app.passenger.ui2.DefaultValuesFactory;

import app.runtime.d1_2;

/**
 * Shared defaults built once at class load; layout code scales defaultDimensions rather than
 * changing it.
 */
public abstract class PassengerThemeDefaults {
    public static final d1_2 compactShapes;
    public static final PassengerDimensions defaultDimensions;
    public static final d1_2 largeShapes;

    static {
        // Base sizes for a mid-width screen; the theme multiplies most of them by a width factor.
        PassengerDimensions passengerDimensions = new PassengerDimensions(44, 44, 14, 64, 152, 90, 28, 44, 5, 52, 20, 14, 50, 20);
        defaultDimensions = passengerDimensions;
        compactShapes = new d1_2(new DefaultValuesFactory(6));
        largeShapes = new d1_2(new DefaultValuesFactory(7));
    }
}
