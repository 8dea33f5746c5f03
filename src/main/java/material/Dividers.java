package material;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Readable name the callers give material3's DividerKt: horizontal and vertical are
 * HorizontalDivider and VerticalDivider with their change and default masks (vertical with its
 * thickness defaulted), whose JVM names (-9IZ8Weo) are not Java names, so they are looked up by
 * those names.
 */
public final class Dividers {
    private static final MethodHandle HORIZONTAL;
    private static final MethodHandle VERTICAL;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            MethodType type = MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class, int.class, int.class);
            HORIZONTAL = lookup.findStatic(DividerKt.class, "HorizontalDivider-9IZ8Weo", type);
            VERTICAL = lookup.findStatic(DividerKt.class, "VerticalDivider-9IZ8Weo", type);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void horizontal(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) throws Throwable {
        HORIZONTAL.invokeExact(modifier, thickness, color, composer, changed, defaults);
    }

    public static void vertical(float thickness, int changed, long color, Composer composer, Modifier modifier) throws Throwable {
        VERTICAL.invokeExact(modifier, thickness, color, composer, changed, 2);
    }
}
