package W;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * R8 name for material3's DatePickerDialog_androidKt: a is DatePickerDialog with its change mask;
 * R8 dropped the default mask, which every call passed the same (modifier, shape, tonal elevation,
 * colors and properties left at their defaults), so that mask is handed on here. Its JVM name,
 * DatePickerDialog-GmEhDVc, is not a Java name, so it is looked up by that name.
 */
public final class S0_2 {
    private static final MethodHandle DIALOG;

    static {
        try {
            DIALOG = MethodHandles.lookup().findStatic(DatePickerDialog_androidKt.class, "DatePickerDialog-GmEhDVc", MethodType.methodType(void.class, Function0.class, Function2.class, Modifier.class, Function2.class, Shape.class, float.class, DatePickerColors.class, DialogProperties.class, Function3.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void a(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Shape shape, float tonalElevation, DatePickerColors colors, DialogProperties properties, Function3 content, Composer composer, int changed) {
        try {
            DIALOG.invokeExact(onDismissRequest, confirmButton, modifier, dismissButton, shape, tonalElevation, colors, properties, content, composer, changed, 244);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
