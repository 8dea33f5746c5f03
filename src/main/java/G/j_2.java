package G;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * R8 name for foundation's LazyListScope item and items with their defaults, as their Kotlin
 * callers call item$default and items$default: n is item(key, content) with contentType left null,
 * p is items(count, key, itemContent) with contentType left at its default, which answers null for
 * every index.
 */
public final class j_2 {
    public static void n(LazyListScope scope, Object key, Function3 content, int defaults) {
        scope.item(key, null, content);
    }

    public static void p(LazyListScope scope, int count, Function1 key, Function4 itemContent, int defaults) {
        scope.items(count, key, index -> null, itemContent);
    }
}
