package q0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8 name for ui's ClipKt: e is Modifier.clip(shape).
 */
public final class e_2 {
    public static Modifier e(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
