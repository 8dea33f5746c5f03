package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Readable name the callers give material3's ExposedDropdownMenuBoxScope: menu is its
 * ExposedDropdownMenu with the change masks, handed on to W.R1_2, the same member under its R8 name.
 */
public final class DropdownBoxScope {
    private DropdownBoxScope() {
    }

    public static void menu(ExposedDropdownMenuBoxScope scope, boolean expanded, Function0 onDismissRequest, Modifier modifier, ScrollState scrollState, boolean matchAnchorWidth, Shape shape, long containerColor, float tonalElevation, float shadowElevation, BorderStroke border, Function3 content, Composer composer, int changed, int changed1) {
        W.R1_2.a(scope, expanded, onDismissRequest, modifier, scrollState, matchAnchorWidth, shape, containerColor, tonalElevation, shadowElevation, border, content, composer, changed, changed1);
    }
}
