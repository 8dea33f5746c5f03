package W;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * R8 name for material3's ExposedDropdownMenuBoxScope: a is its ExposedDropdownMenu with the
 * change masks; R8 dropped the default mask, which every call passed the same (modifier through
 * border left at their defaults), so that mask is handed on here. Its JVM name,
 * ExposedDropdownMenu-vNxi1II, is not a Java name, so it is looked up by that name.
 */
public final class R1_2 {
    private static final MethodHandle MENU;

    static {
        try {
            MENU = MethodHandles.lookup().findVirtual(ExposedDropdownMenuBoxScope.class, "ExposedDropdownMenu-vNxi1II", MethodType.methodType(void.class, boolean.class, Function0.class, Modifier.class, ScrollState.class, boolean.class, Shape.class, long.class, float.class, float.class, BorderStroke.class, Function3.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void a(ExposedDropdownMenuBoxScope scope, boolean expanded, Function0 onDismissRequest, Modifier modifier, ScrollState scrollState, boolean matchTextFieldWidth, Shape shape, long containerColor, float tonalElevation, float shadowElevation, BorderStroke border, Function3 content, Composer composer, int changed, int changed1) {
        try {
            MENU.invokeExact(scope, expanded, onDismissRequest, modifier, scrollState, matchTextFieldWidth, shape, containerColor, tonalElevation, shadowElevation, border, content, composer, changed, changed1, 1020);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
