package E;

import androidx.compose.foundation.layout.WindowInsetsHolder;

/** R8 name for foundation-layout's WindowInsetsHolder: v is its Companion. */
public final class T0_2 {
    public static final WindowInsetsHolder.Companion v = WindowInsetsHolder.Companion;
}
