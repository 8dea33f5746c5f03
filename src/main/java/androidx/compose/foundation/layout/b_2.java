package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * R8 name for foundation-layout's BoxScopeInstance, which Kotlin can't reach: a is the instance and
 * a(modifier, alignment) its align.
 */
public final class b_2 {
    public static final b_2 a = new b_2();

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
