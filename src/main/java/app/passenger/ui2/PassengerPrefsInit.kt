/*
 * Effect body that sets a sign-up flag in one preferences file, settles the shared dial-code
 * state, then saves that state to the given preferences, in that order.
 */
package app.passenger.ui2

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/** Marks sign-up as in progress, then resolves and stores the app's country dial code. */
internal class PassengerPrefsInit(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val dialCode: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(effectScope: CoroutineScope): Unit {
        // Uses apply(), so the write is queued in the background and not awaited before the dial
        // code is resolved.
        context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("passenger.auth.signUpInProgress", true).apply()
        val defaultDial = CountryCodes.getDialCode(Locale.getDefault().country) ?: "+964"
        // Keeps the current value if normalization returns non-null; otherwise uses the locale's
        // code, or the fixed fallback when the locale has none.
        dialCode.value = CountryCodes.normalizeDialCode(dialCode.value) ?: defaultDial
        // Runs after the state is set, so the stored code is the one the state now holds.
        prefs.edit().putString("AppCountryDialCode", dialCode.value).apply()
        return Unit
    }
}
