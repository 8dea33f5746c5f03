package app.payment

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.passenger.theme.PaletteColors
import app.passenger.theme.PassengerThemeDefaults
import app.passenger.ui2.LoginScreenContent
import app.ride.AuthMode
import app.ride.AuthRepository
import com.toptaxi.passenger.R

/**
 * The login screen: LoginScreenContent on the theme's colours, with the phone, its refusal, the
 * error, the dial code (kept under AppCountryDialCode, +964 at first) and the country list's flag.
 * A submitted number asks for a code to sign in (an unknown number gets one to sign up): a sent
 * code goes to onCodeSent with the full number, an instant verification to onSignedIn, a failure
 * shows its message. The link below the card is onRegister.
 */
@Composable
fun LoginScreen(onCodeSent: (String, String) -> Any, onSignedIn: () -> Unit, onRegister: () -> Unit) {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE) }
    val repository = remember { AuthRepository() }
    val palette = PassengerThemeDefaults.LocalPalette.current
    val phone = remember { mutableStateOf("") }
    val invalid = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val dialCode = remember { mutableStateOf(prefs.getString("AppCountryDialCode", null) ?: "+964") }
    val showCountries = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val requester = remember { BringIntoViewRequester() }
    val onSubmit: (Any?, Any?) -> Unit = { dial, number ->
        loading.value = true
        error.value = null
        val fullNumber = dial as String + (number as String).trimStart('0')
        repository.startPhoneVerification(
            context as Activity, fullNumber, AuthMode.SIGN_IN,
            onSent = { id ->
                loading.value = false
                onCodeSent(id, fullNumber)
            },
            onVerified = {
                loading.value = false
                onSignedIn()
            },
            onFailed = { failure ->
                loading.value = false
                error.value = (failure as? Exception ?: Exception(failure)).toAuthErrorMessage(context)
            },
        )
    }
    val content = LoginScreenContent(
        palette.background, prefs, palette.primary, palette.textPrimary, palette.textSecondary, palette.card, loading.value,
        phone.value, onSubmit, stringResource(R.string.passenger_login_invalid_phone), MaterialTheme.colorScheme,
        PaletteColors(palette), requester, phone, invalid, error, dialCode, showCountries, onRegister, palette.primary,
    )
    Scaffold { padding -> content.invoke(padding, currentComposer, 0) }
}

/**
 * The login card's submit (the phone field's done and the button): nothing while a request runs,
 * a blank number is refused, else the dial code and the number go to onSubmit.
 */
@Suppress("UNCHECKED_CAST")
internal fun submitPhone(busy: Boolean, phone: String, onSubmit: Function2<*, *, *>, invalid: MutableState<*>, dialCode: MutableState<*>, error: MutableState<*>) {
    if (busy) return
    (error as MutableState<String?>).value = null
    if (phone.isBlank()) {
        (invalid as MutableState<Boolean>).value = true
        return
    }
    (onSubmit as (String, String) -> Unit)(dialCode.value as String, phone)
}
