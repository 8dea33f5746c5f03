package material;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Readable name the callers give material3's DividerKt: horizontal hands on to W.u3.g, the
 * HorizontalDivider under its R8 name; vertical is VerticalDivider with its change mask and its
 * thickness defaulted, whose JVM name (-9IZ8Weo) is not a Java name, so it is looked up by that name.
 */
public final class Dividers {
    private static final MethodHandle VERTICAL;

    static {
        try {
            VERTICAL = MethodHandles.lookup().findStatic(DividerKt.class, "VerticalDivider-9IZ8Weo", MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void horizontal(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        W.u3.g(modifier, thickness, color, composer, changed, defaults);
    }

    public static void vertical(float thickness, int changed, long color, Composer composer, Modifier modifier) throws Throwable {
        VERTICAL.invokeExact(modifier, thickness, color, composer, changed, 2);
    }
}
