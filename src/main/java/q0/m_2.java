package q0;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * R8 name for foundation's ImageKt and ui's ShadowKt as their callers reach them: a is
 * Image(painter, ...) with its masks, j is Modifier.shadow(elevation, shape, ...) as called
 * through shadow$default, whose clip flag R8 folded away (passed back as false; the mask leaves it
 * at its default). shadow's JVM names are not Java names, so it is looked up by name.
 */
public final class m_2 {
    private static final MethodHandle SHADOW;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            SHADOW = lookup.findStatic(ShadowKt.class, "shadow-s4CzXII$default", MethodType.methodType(Modifier.class, Modifier.class, float.class, Shape.class, boolean.class, long.class, long.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void a(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    public static Modifier j(Modifier modifier, float elevation, Shape shape, long ambientColor, long spotColor, int defaults) {
        try {
            return (Modifier) SHADOW.invokeExact(modifier, elevation, shape, false, ambientColor, spotColor, defaults, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
