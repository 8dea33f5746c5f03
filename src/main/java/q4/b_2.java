package q4;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8 name for foundation's ScrollKt as its Kotlin callers reach it: G is rememberScrollState()
 * with its change flags and default folded away, O is Modifier.verticalScroll(state) with the
 * other arguments at their defaults.
 */
public final class b_2 {
    public static ScrollState G(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static Modifier O(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
