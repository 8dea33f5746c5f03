package material;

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
 * Readable name the callers give material3's ExposedDropdownMenuBoxScope: menu is its
 * ExposedDropdownMenu-vNxi1II with the change masks, called on the scope it is given, with the
 * default mask R8 folded into it (all but expanded, onDismissRequest and content left to their
 * defaults). Its JVM name is not a Java name, so it is looked up by that name.
 */
public final class DropdownBoxScope {
    private static final MethodHandle MENU;

    static {
        try {
            MENU = MethodHandles.lookup().findVirtual(ExposedDropdownMenuBoxScope.class, "ExposedDropdownMenu-vNxi1II", MethodType.methodType(void.class, boolean.class, Function0.class, Modifier.class, ScrollState.class, boolean.class, Shape.class, long.class, float.class, float.class, BorderStroke.class, Function3.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void menu(ExposedDropdownMenuBoxScope scope, boolean expanded, Function0 onDismissRequest, Modifier modifier, ScrollState scrollState, boolean matchAnchorWidth, Shape shape, long containerColor, float tonalElevation, float shadowElevation, BorderStroke border, Function3 content, Composer composer, int changed, int changed1) throws Throwable {
        MENU.invokeExact(scope, expanded, onDismissRequest, modifier, scrollState, matchAnchorWidth, shape, containerColor, tonalElevation, shadowElevation, border, content, composer, changed, changed1, 1020);
    }
}
