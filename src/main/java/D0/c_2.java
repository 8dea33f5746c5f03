package D0;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8 outlined helper (own code, no library counterpart): x and y make a modifier scroll vertically
 * with a scroll state remembered in the composition, as
 * Modifier.verticalScroll(rememberScrollState()) does.
 */
public final class c_2 {
    public static Modifier x(Composer composer, Modifier modifier) {
        return ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
    }

    public static Modifier y(Composer composer, Modifier modifier) {
        return ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
    }
}
