package W;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * R8 name for material3's ShapesKt: a is LocalShapes, which Kotlin can't reach.
 */
public final class J3_2 {
    public static final ProvidableCompositionLocal<Shapes> a = ShapesKt.getLocalShapes();
}
