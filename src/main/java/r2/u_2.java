package r2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * R8 outlined helpers (own code, no library counterpart): folding one field into a data class hash
 * code, a linear interpolation, and the composite key hash write of an emitted layout node.
 */
public final class u_2 {
    public static float a(float end, float start, float fraction, float offset) {
        return ((end - start) * fraction) + offset;
    }

    public static int b(double value, int hash, int factor) {
        return (Double.hashCode(value) + hash) * factor;
    }

    public static int c(float value, int hash, int factor) {
        return (Float.hashCode(value) + hash) * factor;
    }

    public static int d(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }

    public static int e(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int g(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** Remembers the hash and hands it to the node's SetCompositeKeyHash. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void p(int hash, Composer composer, int nodeHash, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(nodeHash), block);
    }
}
