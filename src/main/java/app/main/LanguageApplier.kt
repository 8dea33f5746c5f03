/*
 * Applies the chosen language app-wide through AppCompat, where "system" clears the override with
 * an empty locale list.
 */
package app.main

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

internal suspend fun onAppLanguageChanged(langCode: String) {
    AppCompatDelegate.setApplicationLocales(if (langCode == "system") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(langCode))
}
