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
}
