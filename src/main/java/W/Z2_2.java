package W;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Arrays;

/**
 * R8 name for material3's OutlinedTextFieldDefaults: d is colors with its first default mask; R8
 * kept fourteen of its colours, whose four given ones (4, 5, 11 and 12 by the mask: focused and
 * unfocused container, focused and unfocused border) sit at 3, 4, 8 and 9, and dropped the rest,
 * always left at their defaults. Its JVM name, colors-0hiis_0, is not a Java name, so it is looked
 * up by that name.
 */
public final class Z2_2 {
    private static final MethodHandle COLORS;

    static {
        try {
            Class<?>[] params = new Class<?>[51];
            Arrays.fill(params, 0, 43, long.class);
            params[10] = TextSelectionColors.class;
            params[43] = Composer.class;
            Arrays.fill(params, 44, 51, int.class);
            COLORS = MethodHandles.lookup().findVirtual(OutlinedTextFieldDefaults.class, "colors-0hiis_0", MethodType.methodType(TextFieldColors.class, params)).bindTo(OutlinedTextFieldDefaults.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static TextFieldColors d(long c0, long c1, long c2, long focusedContainer, long unfocusedContainer, long c5, long c6, long c7, long focusedBorder, long unfocusedBorder, long c10, long c11, long c12, long c13, Composer composer, int defaults) {
        Object[] args = new Object[51];
        Arrays.fill(args, 0, 43, 0L);
        args[10] = null;
        args[4] = focusedContainer;
        args[5] = unfocusedContainer;
        args[11] = focusedBorder;
        args[12] = unfocusedBorder;
        args[43] = composer;
        Arrays.fill(args, 44, 49, 0);
        args[49] = defaults;
        args[50] = 0xFFF;
        try {
            return (TextFieldColors) COLORS.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
