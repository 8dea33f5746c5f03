package A3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import coil.compose.EqualityDelegate;
import coil.compose.SingletonAsyncImageKt;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function1;

/**
 * R8 name for Coil's SingletonAsyncImageKt: b is AsyncImage(model, contentDescription, modifier,
 * transform) with its change and default masks; R8 dropped the later parameters, always left at
 * their defaults. Its JVM name, AsyncImage-gl8XCv8, is not a Java name, so it is looked up by that
 * name.
 */
public final class s_2 {
    private static final MethodHandle ASYNC_IMAGE;

    static {
        try {
            ASYNC_IMAGE = MethodHandles.lookup().findStatic(SingletonAsyncImageKt.class, "AsyncImage-gl8XCv8", MethodType.methodType(void.class, Object.class, String.class, Modifier.class, Function1.class, Function1.class, Alignment.class, ContentScale.class, float.class, ColorFilter.class, int.class, boolean.class, EqualityDelegate.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void b(Object model, String contentDescription, Modifier modifier, Function1 transform, Composer composer, int changed, int defaults) {
        try {
            ASYNC_IMAGE.invokeExact(model, contentDescription, modifier, transform, (Function1) null, (Alignment) null, (ContentScale) null, 0f, (ColorFilter) null, 0, false, (EqualityDelegate) null, composer, changed, 0, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
