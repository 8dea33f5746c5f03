package r2;

/**
 * R8 outlined helpers (own code, no library counterpart) that fold one field into a data class
 * hash code.
 */
public final class u_2 {
    public static int c(float value, int hash, int factor) {
        return (Float.hashCode(value) + hash) * factor;
    }

    public static int e(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
