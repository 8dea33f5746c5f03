package E;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

/** R8 name for WindowInsetsHolder.Companion's composable current(), as its caller calls it. */
public final class e_2 {
    public static WindowInsetsHolder e(Composer composer) {
        return WindowInsetsHolder.Companion.current(composer, 0);
    }
}
