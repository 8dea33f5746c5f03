package i0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * R8 name for the runtime's ComposableLambdaKt: d is rememberComposableLambda with tracking on, as
 * the Compose compiler emits it.
 */
public final class i_2 {
    @SuppressWarnings("unchecked")
    public static Function2<Composer, Integer, Unit> d(int key, Object block, Composer composer) {
        return (Function2) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
