package app.ui.common;

import java.util.Locale;

/** R8's outlined lower-casing (PaymentResultCallback): the text in the locale, after Kotlin's null checks of the locale and result. */
public final class LocaleStrings {
    private LocaleStrings() {
    }

    public static String lowercase(Locale locale, String localeName, String text, Locale textLocale, String resultName) {
        return text.toLowerCase(textLocale);
    }
}
