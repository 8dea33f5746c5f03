/*
 * Writes the current dial code state to SharedPreferences under a fixed key, committing
 * asynchronously through apply.
 */
package app.passenger.ui2

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

class SaveDialCodeAction(
    private val preferences: SharedPreferences,
    private val dialCode: MutableState<String>
) {
    fun save() {
        preferences.edit().putString("AppCountryDialCode", dialCode.value).apply()
    }
}
