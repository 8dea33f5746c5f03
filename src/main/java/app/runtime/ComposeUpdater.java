package app.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Readable name the Kotlin callers give the runtime's Updater: set and update are Updater.set and
 * Updater.update, whose JVM names (set-impl, update-impl) are not Java names, so they are looked up
 * by those names.
 */
public final class ComposeUpdater {
    private static final MethodHandle SET;
    private static final MethodHandle UPDATE;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            MethodType type = MethodType.methodType(void.class, Composer.class, Object.class, Function2.class);
            SET = lookup.findStatic(Updater.class, "set-impl", type);
            UPDATE = lookup.findStatic(Updater.class, "update-impl", type);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The runtime's updateChangedFlags (RecomposeScopeImplKt) under the name the restart lambdas call it by. */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void set(Composer composer, Object value, Function2<?, ?, Unit> block) throws Throwable {
        SET.invokeExact(composer, value, (Function2) block);
    }

    public static void update(Composer composer, Object value, Function2<?, ?, Unit> block) throws Throwable {
        UPDATE.invokeExact(composer, value, (Function2) block);
    }

    /** A service kind as its lazy label (ValueSupplier's other variant): the kind's lower-case key, "pickup" or "kia". */
    public static String describe(app.passenger.ui2.ServiceKind kind) {
        return kind.name().toLowerCase(java.util.Locale.ROOT);
    }
}
