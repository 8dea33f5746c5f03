package E;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * R8 name for foundation-layout's RowScopeInstance, which Kotlin can't reach: b is the instance, a(weight) is its
 * Modifier.weight(weight, true).
 */
public final class L0_2 {
    public static final RowScope b = RowScopeInstance.INSTANCE;

    public static Modifier a(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
