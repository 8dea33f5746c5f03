/*
 * Loads the saved theme and language into ThemeKeys at startup, defaulting to "dark" and "ar", and
 * stores the language only in its normalized form.
 */
package app.main

import android.content.Context
import app.common.readPreference
import app.common.writePreference
import app.passenger.ui2.ThemeKeys
import app.payment.AddressNormalizer

internal suspend fun performAppInitialization(context: Context) {
    // Load theme mode
    val savedTheme = readPreference(context, "passenger.settings.theme", "dark")
    ThemeKeys.darkThemeKey.value = savedTheme
    // Load language
    val savedLang = readPreference(context, "passenger.settings.language", "ar")
    val normalizedLang = AddressNormalizer.normalize(savedLang)
    ThemeKeys.arabicKey.value = normalizedLang
    // The normalized value is written back only when it differs, so later launches read it already
    // normalized and skip the write.
    if (savedLang != normalizedLang) {
        writePreference(context, "passenger.settings.language", normalizedLang)
    }
}
