package W;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * R8 name for material3's ExposedDropdownMenuKt: a is ExposedDropdownMenuBox(expanded,
 * onExpandedChange, modifier, content).
 */
public final class V1_2 {
    public static void a(boolean expanded, Function1 onExpandedChange, Modifier modifier, Function3 content, Composer composer, int changed, int defaults) {
        ExposedDropdownMenuKt.ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content, composer, changed, defaults);
    }

    /** The box without a defaults word: a null modifier is the default one. */
    public static void a(boolean expanded, Function1 onExpandedChange, Modifier modifier, Function3 content, Composer composer, int changed) {
        ExposedDropdownMenuKt.ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content, composer, changed, modifier == null ? 4 : 0);
    }
}
