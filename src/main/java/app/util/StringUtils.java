package app.util;

/** app.payment.StringUtils under the name Java callers of this package import; hands each call on. */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return app.payment.StringUtils.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return app.payment.StringUtils.contains(text, other, ignoreCase);
    }

    /** The ride kind a stored service key names (the driver search's source). */
    public static app.passenger.ui2.RideKind parseDriverSearchSource(String key) {
        return app.payment.StringUtils.toDriverSearchSource(key);
    }

    /** A ride type's kind, as the driver search's source. */
    public static app.passenger.ui2.RideKind driverSearchSourceOf(com.seltetix.core.models.RideType type) {
        return app.payment.StringUtils.toDriverSearchSource(type);
    }
}
