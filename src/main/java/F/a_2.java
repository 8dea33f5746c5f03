package F;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

/**
 * R8 name for foundation-layout's internal InlineClassHelperKt, which Kotlin can't reach: a is
 * throwIllegalArgumentException.
 */
public final class a_2 {
    public static void a(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
