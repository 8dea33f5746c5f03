/*
 * Holds the theme's fallbacks: the unscaled default dimensions and the composition locals that
 * screens read the palette and dimensions from. LocalPalette has no usable default and throws when
 * read outside PassengerThemeContent. LocalDimensions falls back to defaultDimensions, without
 * width scaling.
 */
package app.passenger.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class PassengerThemeDefaults {
    public static final ProvidableCompositionLocal<PassengerPalette> LocalPalette;
    public static final PassengerDimensions defaultDimensions;
    public static final ProvidableCompositionLocal LocalDimensions;
    // The palette under the other names the screens read it by.
    public static final LocalPassengerPalette LocalColors = LocalPassengerPalette.INSTANCE;
    public static final CurrentPalette palette = CurrentPalette.INSTANCE;
    public static final CurrentPalette colors = CurrentPalette.INSTANCE;
    public static final CurrentPalette current = CurrentPalette.INSTANCE;

    static {
        // Fourteen values in constructor order, from topCircle 44 to bottomCardRadius 20.
        // PassengerThemeContent scales all of them except sheetHandleH, 5.
        PassengerDimensions passengerDimensions = new PassengerDimensions(44, 44, 14, 64, 152, 90, 28, 44, 5, 52, 20, 14, 50, 20);
        defaultDimensions = passengerDimensions;
        LocalPalette = CompositionLocalKt.staticCompositionLocalOf(() -> {
            throw new IllegalStateException("PassengerPalette not provided");
        });
        LocalDimensions = CompositionLocalKt.staticCompositionLocalOf(() -> PassengerThemeDefaults.defaultDimensions);
    }
}
