package app.support;

import kotlin.text.StringsKt;

// R8 name of kotlin.text.StringsKt for the members the parsers call: each hands on to it.
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence value) {
        return StringsKt.trim(value);
    }

    public static boolean isBlank(CharSequence value) {
        return StringsKt.isBlank(value);
    }
}
