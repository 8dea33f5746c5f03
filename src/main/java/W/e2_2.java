package W;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * R8 name for material3's IconKt: b is Icon(imageVector or painter, contentDescription, modifier,
 * tint) with its change and default masks. Its JVM name, Icon-ww6aTOc, is not a Java name, so it
 * is looked up by that name.
 */
public final class e2_2 {
    private static final MethodHandle ICON_VECTOR;
    private static final MethodHandle ICON_PAINTER;
    private static final MethodHandle COLOR_VALUE;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            ICON_VECTOR = lookup.findStatic(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(void.class, ImageVector.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class));
            ICON_PAINTER = lookup.findStatic(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(void.class, Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class));
            COLOR_VALUE = lookup.findVirtual(Color.class, "unbox-impl", MethodType.methodType(long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        try {
            ICON_VECTOR.invokeExact(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static void b(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        try {
            ICON_PAINTER.invokeExact(painter, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** b for a Kotlin caller whose tint is a Color or a packed long (an if over both). */
    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, Object tint, Composer composer, int changed, int defaults) {
        b(imageVector, contentDescription, modifier, t0.s_2.packed(tint), composer, changed, defaults);
    }

    /** b with the tint as a Color, as Kotlin callers hold it (RideCardContent kind 3): its packed value. */
    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, Color tint, Composer composer, int changed, int defaults) {
        long value;
        try {
            value = (long) COLOR_VALUE.invokeExact(tint);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
        b(imageVector, contentDescription, modifier, value, composer, changed, defaults);
    }
}
