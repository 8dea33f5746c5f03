package E;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * R8 name for foundation-layout's RowScopeInstance, which Kotlin can't reach: a(weight) is its
 * Modifier.weight(weight, true).
 */
public final class L0_2 {
    public static Modifier a(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
