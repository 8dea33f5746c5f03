package T;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * R8-merged own helper: x is a payment type choice, a button with the type's icon and name in the
 * given colour, filled when selected and outlined otherwise.
 */
public final class c_2 {
    public static void x(String text, boolean selected, Modifier modifier, ImageVector icon, long contentColor, boolean enabled, Function0 onClick, Composer composer, int changed) {
        Function3 content = (scope, c, flags) -> {
            Composer inner = (Composer) c;
            W.e2_2.b(icon, null, androidx.compose.foundation.layout.c_2.n(Modifier.Companion, 18.0f), contentColor, inner, 0, 0);
            W.E4_2.b(text, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, inner, 0, 0, 122874);
            return Unit.INSTANCE;
        };
        if (selected) {
            composer.startReplaceGroup(-1834512290);
            W.u3.b(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, 0, 504);
        } else {
            composer.startReplaceGroup(-1834506847);
            W.u3.j(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, 0, 504);
        }
        composer.endReplaceGroup();
    }
}
