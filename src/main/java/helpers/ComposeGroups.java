package helpers;

import androidx.compose.runtime.Composer;

/**
 * Readable name the callers give an R8 outlined helper (own code, no library counterpart) that
 * closes three groups in turn: each true ends a node (endNode), each false a replace group
 * (endReplaceGroup).
 */
public final class ComposeGroups {
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) {
        for (boolean node : new boolean[] {first, second, third}) {
            if (node) composer.endNode(); else composer.endReplaceGroup();
        }
    }
}
