package W;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * R8 name for material3's ProgressIndicatorKt: a is CircularProgressIndicator(modifier, color,
 * strokeWidth, trackColor, strokeCap) with its masks. Its JVM name, CircularProgressIndicator-
 * LxG7B9w, is not a Java name, so it is looked up by that name. b is LinearProgressIndicator(modifier,
 * color, trackColor, strokeCap, gapSize) (LinearProgressIndicator-rIrjwxo) with its callers' four
 * defaults, the mask R8 folded away.
 */
public final class p3_2 {
    private static final MethodHandle CIRCULAR;
    private static final MethodHandle LINEAR;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            CIRCULAR = lookup.findStatic(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", MethodType.methodType(void.class, Modifier.class, long.class, float.class, long.class, int.class, Composer.class, int.class, int.class));
            LINEAR = lookup.findStatic(ProgressIndicatorKt.class, "LinearProgressIndicator-rIrjwxo", MethodType.methodType(void.class, Modifier.class, long.class, long.class, int.class, float.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int defaults) {
        try {
            CIRCULAR.invokeExact(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static void b(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int changed) {
        try {
            LINEAR.invokeExact(modifier, color, trackColor, strokeCap, gapSize, composer, changed, 30);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** a for a Kotlin caller whose colour is a Color or a packed long (an if over both). */
    public static void a(Modifier modifier, Object color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int defaults) {
        a(modifier, t0.s_2.packed(color), strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
