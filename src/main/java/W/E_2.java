package W;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * R8 name for material3's ButtonDefaults: a is its ContentPadding, and a(...) and f(...) are
 * buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) with
 * the default mask the caller gives (f passes only the first two colours); R8 folded the change
 * flags (0) and, for f, the two disabled colours (left at their defaults by the mask). The JVM name
 * buttonColors-ro_MJ88 is not a Java name, so it is looked up by that name.
 */
public final class E_2 {
    public static final PaddingValues a = ButtonDefaults.INSTANCE.getContentPadding();

    private static final MethodHandle BUTTON_COLORS;

    static {
        try {
            BUTTON_COLORS = MethodHandles.lookup().findVirtual(ButtonDefaults.class, "buttonColors-ro_MJ88",
                    MethodType.methodType(ButtonColors.class, long.class, long.class, long.class, long.class, Composer.class, int.class, int.class))
                    .bindTo(ButtonDefaults.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static ButtonColors a(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Composer composer, int defaults) {
        try {
            return (ButtonColors) BUTTON_COLORS.invokeExact(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, 0, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static ButtonColors f(long containerColor, long contentColor, Composer composer, int defaults) {
        return a(containerColor, contentColor, 0L, 0L, composer, defaults);
    }
}
