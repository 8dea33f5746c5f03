/*
 * Clears the sign-up flag in passenger_prefs and settles the country dial code. A current value
 * that CountryDialCodes.normalize accepts is kept in normalized form; otherwise the device
 * locale's code is used, or failing that the +964 default. The result is stored in both the state
 * and AppCountryDialCode.
 */
package app.passenger.ui2

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import java.util.Locale

internal class SignUpCountryReset(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val countryCodeState: MutableState<String>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("passenger.auth.signUpInProgress", false)
            .apply()
        val localCountryDialCode = CountryDialCodes.dialCodeForCountry(Locale.getDefault().country) ?: "+964"
        val normalizedCurrent = CountryDialCodes.normalize(countryCodeState.value)
        val targetDialCode = normalizedCurrent ?: localCountryDialCode
        countryCodeState.value = targetDialCode
        prefs.edit().putString("AppCountryDialCode", targetDialCode).apply()
    }
}
