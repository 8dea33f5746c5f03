package E;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8 name for foundation-layout's SpacerKt: b is the Spacer composable, whose change flags R8
 * folded to the constant 0 its callers pass.
 */
public final class f_2 {
    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
