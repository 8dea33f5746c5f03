package V7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * R8 name for ui's PainterResources_androidKt: r is painterResource(id) with its change flags.
 */
public final class b_2 {
    public static Painter r(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
