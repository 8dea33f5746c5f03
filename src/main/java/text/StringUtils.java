package text;

/** app.payment.StringUtils under the name Java callers of this package import; hands each call on. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return app.payment.StringUtils.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return app.payment.StringUtils.trim(text);
    }
}
