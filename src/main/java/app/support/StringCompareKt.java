package app.support;

import kotlin.text.StringsKt;

// R8 name of kotlin.text.StringsKt for replace: hands on to it.
public final class StringCompareKt {
    private StringCompareKt() {
    }

    public static String replace(String value, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(value, oldValue, newValue, ignoreCase);
    }
}
