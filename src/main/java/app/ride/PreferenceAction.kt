package app.ride

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/**
 * The login's dial-code pick (kind 5): the code is shown and kept under AppCountryDialCode, and the
 * country list closes. (DispatchLambda's kind 5 does the same for a picked CountryDialCode.)
 */
class PreferenceAction(
    private val preferences: SharedPreferences,
    private val dialCode: MutableState<String>,
    private val showPicker: MutableState<Boolean>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(code: String) {
        dialCode.value = code
        preferences.edit().putString("AppCountryDialCode", code).apply()
        showPicker.value = false
    }
}
