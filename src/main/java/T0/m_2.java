package T0;

import androidx.compose.runtime.Composer;
import app.passenger.theme.PassengerPalette;
import app.passenger.theme.PassengerThemeDefaults;

/**
 * R8-merged own helpers: G0 reads the passenger palette that PassengerThemeContent provides.
 */
public final class m_2 {
    public static PassengerPalette G0(Composer composer) {
        return (PassengerPalette) composer.consume(PassengerThemeDefaults.compactShapes);
    }
}
