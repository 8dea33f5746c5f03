package W;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * R8 name for material3's SurfaceKt, whose JVM names are not Java names, so they are looked up by
 * name: a is Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation,
 * border, content) and c the clickable Surface(onClick, ...), whose shadowElevation (left at its
 * default by every caller) and second change mask R8 folded away; they are passed back as 0.
 */
public final class o4_2 {
    private static final MethodHandle SURFACE;
    private static final MethodHandle CLICKABLE_SURFACE;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            SURFACE = lookup.findStatic(SurfaceKt.class, "Surface-T9BRK9s", MethodType.methodType(void.class, Modifier.class, Shape.class, long.class, long.class, float.class, float.class, BorderStroke.class, Function2.class, Composer.class, int.class, int.class));
            CLICKABLE_SURFACE = lookup.findStatic(SurfaceKt.class, "Surface-o_FOJdg", MethodType.methodType(void.class, Function0.class, Modifier.class, boolean.class, Shape.class, long.class, long.class, float.class, float.class, BorderStroke.class, MutableInteractionSource.class, Function2.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed, int defaults) {
        try {
            SURFACE.invokeExact(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static void c(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor, float tonalElevation, BorderStroke border, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        try {
            CLICKABLE_SURFACE.invokeExact(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, 0.0f, border, interactionSource, content, composer, changed, 0, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** a for a Kotlin caller whose colour is a Color (a ColorScheme's) or a packed long. */
    public static void a(Modifier modifier, Shape shape, Object color, long contentColor, float tonalElevation, float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed, int defaults) {
        a(modifier, shape, t0.s_2.packed(color), contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
    }
}
