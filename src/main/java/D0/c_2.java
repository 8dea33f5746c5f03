package D0;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8 outlined helper (own code, no library counterpart): x makes a modifier scroll vertically
 * with a scroll state remembered in the composition, as
 * Modifier.verticalScroll(rememberScrollState()) does. y pads a modifier by the navigation bars'
 * insets (guess: the logistics form wraps a scrolling column in it, so it does not scroll itself,
 * and w is the keyboard's). w pads a modifier by the keyboard's insets
 * (windowInsetsPadding(WindowInsets.ime), whose getter needs the composer: a guess from the OTP
 * screen, whose field must stay above the keyboard). d is NestedScrollSource's equality on its int.
 */
public final class c_2 {
    public static Modifier x(Composer composer, Modifier modifier) {
        return ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
    }

    public static Modifier y(Composer composer, Modifier modifier) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6));
    }

    public static Modifier w(Composer composer, Modifier modifier) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, WindowInsets_androidKt.getIme(WindowInsets.Companion, composer, 6));
    }

    public static boolean d(int source, int other) {
        return source == other;
    }
}
