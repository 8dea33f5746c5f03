package A;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * R8 name for foundation's TapGestureDetectorKt: d is detectTapGestures(onDoubleTap, onTap) with
 * its default mask (R8 dropped onLongPress and onPress, always left at their defaults). Its default
 * form, detectTapGestures$default, is synthetic, so it is looked up by that name.
 */
public final class M1_2 {
    private static final MethodHandle DETECT_TAP;

    static {
        try {
            DETECT_TAP = MethodHandles.lookup().findStatic(TapGestureDetectorKt.class, "detectTapGestures$default", MethodType.methodType(Object.class, PointerInputScope.class, Function1.class, Function1.class, Function3.class, Function1.class, Continuation.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Object d(PointerInputScope scope, Function1 onDoubleTap, Function1 onTap, Continuation continuation, int defaults) {
        try {
            return (Object) DETECT_TAP.invokeExact(scope, onDoubleTap, (Function1) null, (Function3) null, onTap, continuation, defaults, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
