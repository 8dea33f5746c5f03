package reconcile;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Readable name the callers give the R8 outlined key-hash write of an emitted layout node (own
 * code, no library counterpart; the same helper as r2.u_2.p): remembers the hash and hands it to
 * the node's SetCompositeKeyHash.
 */
public final class ComposeReconciler {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updateKeyHash(int hash, Composer composer, int nodeHash, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(nodeHash), block);
    }

    /** The outlined step of a generated hashCode: adds the value's hash and multiplies. */
    public static int combineHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
