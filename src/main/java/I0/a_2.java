package I0;

import androidx.compose.ui.internal.InlineClassHelperKt;

/**
 * R8 name for ui's internal InlineClassHelperKt, which Kotlin can't reach: c is
 * throwIllegalStateException.
 */
public final class a_2 {
    public static void c(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }
}
