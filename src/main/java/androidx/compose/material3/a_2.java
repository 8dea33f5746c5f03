package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * R8 name for material3's SwitchKt: a is Switch(checked, onCheckedChange, ...) with the composer, its
 * change flags and default mask, as the Compose compiler calls it.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier, Function2<? super Composer, ? super Integer, Unit> thumbContent, boolean enabled, SwitchColors colors, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource, composer, changed, defaults);
    }
}
