package E;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * R8 name for foundation-layout's ColumnScopeInstance, which Kotlin can't reach: a is the instance,
 * c(modifier) its weight(modifier, 1f, true), b(alignment) its align(Modifier, alignment) (the
 * HorizontalAlignElement callers name).
 */
public final class D_2 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;

    public static Modifier c(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
    }

    public static Modifier b(Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }
}
