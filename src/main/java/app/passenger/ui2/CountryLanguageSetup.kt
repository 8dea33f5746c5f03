/*
 * Stores a fixed country, language and dial code as first-launch defaults, marks setup as
 * completed, switches the app locale to Arabic and restarts the screen.
 */
package app.passenger.ui2

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.core.os.LocaleListCompat
import app.settings.AppConstants

class CountryLanguageSetup(private val context: Context, private val recreateState: MutableState<Boolean>) {
    operator fun invoke() {
        AppConstants.saveString(context, "passenger.settings.countryIso", "IQ")
        AppConstants.saveString(context, "passenger.settings.language", "ar")
        // The completion flag and the dial code go to two separate preference files, and apply()
        // writes both in the background.
        context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("passenger.firstLaunchSetup.completed", true)
            .apply()
        context.getSharedPreferences("seltetix_passenger_prefs", Context.MODE_PRIVATE).edit()
            .putString("AppCountryDialCode", "+964")
            .apply()
        ThemeStore.language.value = "ar"
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("ar"))
        // The flag is raised first because the cast below may fail: if the context is not an
        // Activity, only the flag changes.
        recreateState.value = true
        (context as? Activity)?.recreate()
    }
}
