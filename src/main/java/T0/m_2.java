package T0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import app.passenger.theme.PassengerPalette;
import app.passenger.theme.PassengerThemeDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * R8-merged own helpers: G0 reads the passenger palette that PassengerThemeContent provides; s0 is
 * a full-width choice button, filled when selected and outlined otherwise; h is the app's button,
 * which takes its colours before its shape and hands them on to material3's Button.
 */
public final class m_2 {
    public static PassengerPalette G0(Composer composer) {
        return (PassengerPalette) composer.consume(PassengerThemeDefaults.LocalPalette);
    }

    /** selected is left at false when bit 4 of defaults is set. */
    public static void s0(String label, Function0 onClick, boolean selected, Composer composer, int changed, int defaults) {
        boolean isSelected = (defaults & 4) == 0 && selected;
        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        Function3 content = (scope, c, flags) -> {
            W.E4_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        };
        if (isSelected) {
            composer.startReplaceGroup(-1210146470);
            W.u3.b(onClick, modifier, true, null, null, null, null, null, null, content, composer, 0, 504);
        } else {
            composer.startReplaceGroup(-1210141027);
            W.u3.j(onClick, modifier, true, null, null, null, null, null, null, content, composer, 0, 504);
        }
        composer.endReplaceGroup();
    }

    /** elevation, border, content padding and interaction source are left at Button's defaults. */
    public static void h(Function0 onClick, Modifier modifier, boolean enabled, ButtonColors colors, ButtonElevation elevation, Shape shape, BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed) {
        W.u3.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content, composer, 0, 480);
    }
}
