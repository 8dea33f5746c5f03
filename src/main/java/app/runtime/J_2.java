package app.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * R8 name for the runtime's EffectsKt as Kotlin callers reach it with an explicit composer: d is
 * LaunchedEffect(key, block) (no change flags given, so 0), i is createCompositionCoroutineScope, the
 * @PublishedApi member behind rememberCoroutineScope.
 */
public final class J_2 {
    private J_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static CoroutineScope i(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
