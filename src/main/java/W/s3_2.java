package W;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * R8 name for material3's RadioButtonKt: a is RadioButton. R8 dropped its default mask, which every
 * call passed the same (modifier, enabled, colors and interactionSource left at their defaults), so
 * that mask is handed on here.
 */
public final class s3_2 {
    public static void a(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors, MutableInteractionSource interactionSource, Composer composer, int changed) {
        RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors, interactionSource, composer, changed, 60);
    }
}
