package i0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * R8 name for the runtime's ComposableLambdaKt: d is rememberComposableLambda with tracking on, as
 * the Compose compiler emits it.
 */
public final class i_2 {
    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** d as DialogContent holds its result, as the runtime's implementation class. */
    public static androidx.compose.runtime.internal.ComposableLambdaImpl d(int key, app.passenger.ui2.SelectionContent block, Composer composer) {
        return (androidx.compose.runtime.internal.ComposableLambdaImpl) d(key, (Object) block, composer);
    }

    /** d as ScreenContent's top bar takes its actions: as row content. */
    @SuppressWarnings("unchecked")
    public static kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, Composer, Integer, kotlin.Unit> d(int key, app.passenger.ui2.PassengerScreenContent4 block, Composer composer) {
        return (kotlin.jvm.functions.Function3) d(key, (Object) block, composer);
    }
}
