package T;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged class: A0 is runtime-saveable's rememberSaveable with a saver and key (an overload for
 * MutableState has the same Java parameters, so the one returning the value itself is looked up by
 * its type); t0 is own code reading the reply of the support chat callable's result.
 */
public final class b_2 {
    private static final MethodHandle REMEMBER_SAVEABLE;

    static {
        try {
            REMEMBER_SAVEABLE = MethodHandles.lookup().findStatic(RememberSaveableKt.class, "rememberSaveable", MethodType.methodType(Object.class, Object[].class, Saver.class, String.class, Function0.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Object A0(Object[] inputs, Saver saver, String key, Function0 init, Composer composer, int changed, int defaults) {
        try {
            return (Object) REMEMBER_SAVEABLE.invokeExact(inputs, saver, key, init, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** The "reply" text of a callable result map; null when the result holds no text reply. */
    public static String t0(Object data) {
        Object reply = data instanceof java.util.Map ? ((java.util.Map<?, ?>) data).get("reply") : null;
        return reply instanceof String ? (String) reply : null;
    }
}
