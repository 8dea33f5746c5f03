/*
 * Saves a language or theme choice to passenger_prefs, mirrors it into ThemeStore, recreates the
 * Activity and then calls onChanged.
 */
package app.passenger.ui2

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.payment.AppUiHelpers

// mode 0 applies a language, mode 1 applies a theme
class PreferenceApplier private constructor(
    val mode: Int,
    val context: Context,
    val value: String,
    val onChanged: () -> Unit) : Function0<Unit> {

    /**
     * The argument order alone picks the mode: Context first gives theme, and swapping the first
     * two arguments gives language.
     */
    constructor(context: Context, value: String, onChanged: () -> Unit) : this(1, context, value, onChanged)

    constructor(value: String, context: Context, onChanged: () -> Unit) : this(0, context, value, onChanged)

    override fun invoke() {
        when (mode) {
            0 -> {
                val normalized: String = AppUiHelpers.toLanguageCode(value)
                context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).edit().putString("passenger.settings.language", normalized).apply()
                ThemeStore.language.value = normalized
                val appLanguage: LocaleListCompat
                // The code "system" maps to an empty locale list, which makes AppCompat follow the
                // device locales.
                if (normalized == "system") {
                    appLanguage = LocaleListCompat.getEmptyLocaleList()
                } else {
                    appLanguage = LocaleListCompat.forLanguageTags(normalized)
                }
                AppCompatDelegate.setApplicationLocales(appLanguage)
                (context as? Activity)?.recreate()
                onChanged()
            }
            else -> {
                context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).edit().putString("passenger.settings.theme", value).apply()
                ThemeStore.theme.value = value
                (context as? Activity)?.recreate()
                onChanged()
            }
        }
    }
}
