package app.payment

import android.app.Activity
import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.passenger.theme.DisplayState
import app.passenger.theme.PassengerThemeDefaults
import app.passenger.ui2.OtpCountdown
import app.passenger.ui2.PassengerPrefsInit
import app.passenger.ui2.PhoneOnboardingContent
import app.passenger.ui2.VerificationMode
import app.ride.AuthMode
import app.ride.AuthRepository
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.toptaxi.passenger.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/**
 * The phone step's send: a sign-up code for the full number (a blank number is refused); a sent
 * code opens the code step with a new 60-second countdown, an instant verification signs in.
 */
@Suppress("UNCHECKED_CAST")
internal fun sendSignUpCode(
    activity: Activity, fullNumber: String, digits: SnapshotStateList<String>, authRepository: AuthRepository,
    phone: MutableState<Any?>, error: MutableState<Any?>, loading: MutableState<Any?>, step: MutableIntState,
    session: MutableState<Any?>, countdown: MutableState<Any?>, context: Context,
) {
    if (loading.value == true) return
    if ((phone.value as String).isBlank()) {
        error.value = context.getString(R.string.passenger_login_invalid_phone)
        return
    }
    loading.value = true
    error.value = null
    authRepository.startPhoneVerification(
        activity, fullNumber, AuthMode.SIGN_UP,
        onSent = { id ->
            loading.value = false
            session.value = id
            digits.indices.forEach { digits[it] = "" }
            countdown.value = 60
            step.intValue = VerificationMode.OTP.ordinal
        },
        onVerified = { loading.value = false },
        onFailed = { failure ->
            loading.value = false
            error.value = (failure as? Exception ?: Exception(failure)).toAuthErrorMessage(context)
        },
    )
}

/**
 * After the code: the user is signed in. One whose profile is complete already is done; for a new
 * one the sign-up goes on to the profile (the screen follows the sign-in).
 */
internal suspend fun finishVerifiedCode(uid: String, userRepository: UserRepository, context: Context, onDone: () -> Unit) {
    val id = uid.ifBlank { FirebaseAuth.getInstance().currentUser?.uid.orEmpty() }
    if (id.isNotBlank() && userRepository.getUser(id)?.isProfileCompleted == true) {
        context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).edit().putBoolean("passenger.auth.signUpInProgress", false).apply()
        onDone()
    }
}

/** The status checks the actions ask (StatusChecks.X). */
object StatusChecks {
    /** Whether an action is still running. */
    @JvmStatic
    fun isPendingStatus(state: MutableState<Boolean>): Boolean = state.value
}
