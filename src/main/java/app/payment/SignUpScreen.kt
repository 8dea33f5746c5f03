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

/** The occupations the sign-up offers; the last one opens a field to name another. */
private val occupations = listOf("Student", "Employee", "Self-employed", "Retired", "Other")

/**
 * The sign-up (PhoneOnboardingContent): the number and its code for a new user, then the profile.
 * A user who is signed in already (an unknown number that signed in from the login) starts at the
 * profile; a verified code moves the sign-up on to it. The sign-up flag and the dial code are set
 * as it starts (PassengerPrefsInit), and the code's resend countdown runs in the code step.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OnboardingScreen(onDone: () -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val authRepository = remember { AuthRepository() }
    val userRepository = remember { UserRepository() }
    val prefs = remember { context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE) }
    val auth = FirebaseAuth.getInstance()
    val uid = remember { mutableStateOf(auth.currentUser?.uid) }
    DisposableEffect(auth) {
        val listener = FirebaseAuth.AuthStateListener { uid.value = it.currentUser?.uid }
        auth.addAuthStateListener(listener)
        onDispose { auth.removeAuthStateListener(listener) }
    }
    val step = remember { mutableIntStateOf(VerificationMode.PHONE.ordinal) }
    val phone = remember { mutableStateOf("") }
    val dialCode = remember { mutableStateOf(prefs.getString("AppCountryDialCode", null) ?: "") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val session = remember { mutableStateOf<Any?>("") }
    val countdown = remember { mutableStateOf<Any?>(0) }
    val digits = remember { mutableStateListOf("", "", "", "", "", "") }
    val digitFocus = remember { List(6) { FocusRequester() } }
    val firstName = remember { mutableStateOf<String?>("") }
    val lastName = remember { mutableStateOf<String?>("") }
    val number = remember { mutableStateOf<String?>("") }
    val city = remember { mutableStateOf<String?>("") }
    val occupation = remember { mutableStateOf<String?>("") }
    val birthDate = remember { mutableStateOf<Date?>(null) }
    val cityExpanded = remember { mutableStateOf<Any?>(false) }
    val occupationExpanded = remember { mutableStateOf<Any?>(false) }
    val otherOccupation = remember { mutableStateOf(false) }
    val showDatePicker = remember { mutableStateOf(false) }
    val showCountries = remember { mutableStateOf(false) }
    val unused = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { PassengerPrefsInit(context, prefs, dialCode)(this) }
    LaunchedEffect(uid.value) {
        if (uid.value != null && step.intValue < VerificationMode.NAME.ordinal) {
            number.value = auth.currentUser?.phoneNumber.orEmpty()
            step.intValue = VerificationMode.NAME.ordinal
        }
    }
    val mode = VerificationMode.entries[step.intValue]
    LaunchedEffect(mode, countdown.value) { OtpCountdown(mode, countdown as MutableState<Int>).run() }
    val fullNumber = dialCode.value + phone.value.trimStart('0')
    PhoneOnboardingContent(
        LocalFocusManager.current, LocalSoftwareKeyboardController.current, fullNumber, scope, uid.value.orEmpty(), userRepository,
        context, onDone, authRepository, onBack, mode, MaterialTheme.colorScheme, dialCode.value, phone.value, context as Activity,
        fullNumber, step, DisplayState(PassengerThemeDefaults.LocalPalette.current), loading, digits,
        session as MutableState<Boolean>, error, OutlinedTextFieldDefaults.colors(), phone, dialCode, showCountries, unused, unused,
        countdown as MutableState<String?>, firstName, lastName, number, city, birthDate, occupation, digitFocus as List<String>,
        stringResource(R.string.passenger_otp_incomplete), stringResource(R.string.passenger_otp_missing),
        remember { FocusRequester() }, remember { FocusRequester() }, remember { FocusRequester() }, remember { FocusRequester() },
        cityExpanded as MutableState<String?>, occupationExpanded as MutableState<String?>, otherOccupation, showDatePicker,
        stringResource(R.string.passenger_onboarding_occupation), occupations, remember { SimpleDateFormat("d MMM yyyy", Locale.getDefault()) },
    )()
}

