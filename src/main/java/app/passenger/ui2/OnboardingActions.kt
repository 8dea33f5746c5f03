package app.passenger.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.passenger.theme.DisplayState
import app.ride.AuthRepository
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.IraqiCities
import com.toptaxi.passenger.R
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The sign-up's session id, as the cancel clears it. */
typealias CarInfoState = String

/** The sign-up's close: CancelSignUpAction2, which clears the code, the session and the error and deletes a half-made account. */
@Suppress("UNCHECKED_CAST")
fun TopBarAction(
    scope: CoroutineScope, loading: MutableState<Boolean>, context: Context, digits: SnapshotStateList<String>, onFinished: () -> Unit,
    session: MutableState<Boolean>, error: MutableState<String?>, authRepository: AuthRepository, userRepository: UserRepository,
): () -> Unit = CancelSignUpAction2(scope, loading, context, digits, onFinished, session as MutableState<CarInfoState?>, error, authRepository, userRepository)

/** The cancel's work: ClearSessionAction in a coroutine. */
@Suppress("UNCHECKED_CAST")
fun ClearPendingState(
    context: Context, digits: SnapshotStateList<String>, onFinished: () -> Unit, session: MutableState<*>, error: MutableState<String?>,
    authRepository: AuthRepository, userRepository: UserRepository, loading: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    ClearSessionAction(context, digits, onFinished, session as MutableState<String>, error, authRepository, userRepository, loading).clearSession()
}

/** A step's secondary button: back to the step of the given index. */
class TextButtonClick(private val step: MutableIntState, private val index: Int) : () -> Unit {
    override fun invoke() {
        step.intValue = index
    }
}

/** A step's secondary button label: BackButtonContent's variants (0 back, 1 edit number). */
fun TextButtonLabel(state: DisplayState, variant: Int) = ThemedRowContent(state, variant)

/** The phone step's body: the dial code (a click opens the country list) and the number. */
fun ContactCardContent(
    state: DisplayState, colors: TextFieldColors, phone: MutableState<String>, dialCode: MutableState<String>, showCountries: MutableState<Boolean>,
    unusedF: MutableState<String?>, unusedG: MutableState<String?>, scheme: ColorScheme,
): (ColumnScope, Composer, Int) -> Unit = { _, composer, _ -> composer.content {
    OutlinedTextField(
        value = phone.value,
        onValueChange = { value -> phone.value = app.payment.StringUtils.normalize(value).filter { it.isDigit() }.take(15) },
        modifier = Modifier.fillMaxWidth(),
        leadingIcon = {
            Text(dialCode.value, Modifier.clickable { showCountries.value = true }.padding(horizontal = 12.dp), color = scheme.primary, fontWeight = FontWeight.SemiBold)
        },
        label = { Text(stringResource(R.string.passenger_login_phone_label)) },
        placeholder = { Text(stringResource(R.string.passenger_login_phone_placeholder)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        colors = colors,
    )
} }

/** The profile step's body: OnboardingCardContent with the step's states as the form reads them. */
@Suppress("UNCHECKED_CAST")
fun BioCardContent(
    firstFocus: FocusRequester, colors: TextFieldColors, lastFocus: FocusRequester, thirdFocus: FocusRequester, focusManager: FocusManager,
    keyboard: SoftwareKeyboardController?, otherFocus: FocusRequester, state: DisplayState, firstName: MutableState<String?>,
    lastName: MutableState<String?>, phone: MutableState<String?>, city: MutableState<String?>, cityExpanded: MutableState<String?>,
    occupation: MutableState<String?>, occupationExpanded: MutableState<String?>, otherOccupation: MutableState<Boolean>,
    showDatePicker: MutableState<Boolean>, occupationLabel: String, occupations: List<String>, scheme: ColorScheme,
    dateFormat: java.text.SimpleDateFormat, birthDate: MutableState<Date?>,
) = OnboardingCardContent(
    firstFocus, colors, lastFocus, thirdFocus, focusManager, keyboard ?: NoKeyboard, otherFocus, state, firstName as MutableState<String>,
    lastName as MutableState<String>, phone as MutableState<String>, city as MutableState<String>, cityExpanded as MutableState<Boolean>,
    occupation as MutableState<String>, occupationExpanded as MutableState<Boolean>, otherOccupation, showDatePicker as MutableState<String>,
    occupationLabel, occupations, scheme, dateFormat, birthDate as MutableState<String>,
)

/** Where no software keyboard is there to show or hide. */
private object NoKeyboard : SoftwareKeyboardController {
    override fun show() {}
    override fun hide() {}
}

/** The phone step's send: StartVerificationAction over the step's states. */
@Suppress("UNCHECKED_CAST")
fun SendCodeAction(
    activity: Activity, fullNumber: String, digits: SnapshotStateList<String>, authRepository: AuthRepository, dial: String, number: String,
    phone: MutableState<String>, error: MutableState<String?>, unusedG: MutableState<String?>, dialCode: MutableState<String>,
    loading: MutableState<Boolean>, step: MutableIntState, session: MutableState<Boolean>, countdown: MutableState<String?>,
    scope: CoroutineScope, context: Context, userId: String, userRepository: UserRepository, onDone: () -> Unit,
    f: MutableState<String?>, firstName: MutableState<String?>, lastName: MutableState<String?>, k: MutableState<String?>,
    city: MutableState<String?>, birthDate: MutableState<Date?>, occupation: MutableState<String?>,
) : () -> Unit {
    val action = StartVerificationAction(
    activity, fullNumber, digits, authRepository, dial, number, phone as MutableState<Any?>, error as MutableState<Any?>,
    unusedG as MutableState<Any?>, dialCode as MutableState<Any?>, loading as MutableState<Any?>, step, session as MutableState<Any?>,
    countdown as MutableState<Any?>, scope, context, userId, userRepository, onDone, f as MutableState<Any?>, firstName as MutableState<Any?>,
    lastName as MutableState<Any?>, k as MutableState<Any?>, city as MutableState<Any?>, birthDate as MutableState<Any?>,
    occupation as MutableState<Any?>,
    )
    return { action() }
}

/**
 * The profile step's verify: names and date of birth are required; the profile then goes into
 * the user's document, completed, and the sign-up is done.
 */
class VerifyAction(
    private val focusManager: FocusManager,
    private val keyboard: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
    private val fullNumber: String,
    private val firstName: MutableState<String?>,
    private val lastName: MutableState<String?>,
    private val phone: MutableState<String?>,
    private val city: MutableState<String?>,
    private val error: MutableState<String?>,
    private val occupation: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val userId: String,
    private val userRepository: UserRepository,
    private val context: Context,
    private val onDone: () -> Unit,
    private val dialCode: MutableState<String>,
    private val number: MutableState<String>,
    private val unusedF: MutableState<String?>,
    private val birthDate: MutableState<Date?>,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        keyboard?.hide()
        val uid = userId.ifBlank { FirebaseAuth.getInstance().currentUser?.uid.orEmpty() }
        val dob = birthDate.value
        if (loading.value) return
        if (firstName.value.isNullOrBlank() || lastName.value.isNullOrBlank() || dob == null) {
            error.value = context.getString(R.string.passenger_profile_completion_validation_error)
            return
        }
        if (uid.isBlank()) {
            error.value = context.getString(R.string.passenger_profile_completion_missing_user)
            return
        }
        loading.value = true
        error.value = null
        val data = linkedMapOf(
            "id" to uid,
            "firstName" to firstName.value.orEmpty().trim(),
            "lastName" to lastName.value.orEmpty().trim(),
            "phoneNumber" to (FirebaseAuth.getInstance().currentUser?.phoneNumber ?: fullNumber),
            "city" to city.value.orEmpty(),
            "occupation" to occupation.value.orEmpty().trim(),
            "dateOfBirth" to dob,
            "role" to "User",
            "roles" to listOf("User"),
            "isProfileCompleted" to true,
            "createdAt" to Date(),
        )
        scope.launch {
            try {
                userRepository.setUserData(uid, data)
                SignUpCountryReset(context, context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE), dialCode)()
                onDone()
            } catch (e: Exception) {
                error.value = e.localizedMessage ?: context.getString(R.string.passenger_profile_completion_save_failed)
            } finally {
                loading.value = false
            }
        }
    }
}

/** The date of birth sheet's confirm: the sheet closes and the profile is verified as the step's button does. */
class DateConfirmAction(
    private val showDatePicker: MutableState<Boolean>,
    focusManager: FocusManager, keyboard: SoftwareKeyboardController?, scope: CoroutineScope, fullNumber: String,
    firstName: MutableState<String?>, lastName: MutableState<String?>, phone: MutableState<String?>, city: MutableState<String?>,
    error: MutableState<String?>, occupation: MutableState<String?>, loading: MutableState<Boolean>, userId: String,
    userRepository: UserRepository, context: Context, onDone: () -> Unit, dialCode: MutableState<String>, number: MutableState<String>,
    unusedF: MutableState<String?>, birthDate: MutableState<Date?>,
) : () -> Unit {
    private val verify = VerifyAction(
        focusManager, keyboard, scope, fullNumber, firstName, lastName, phone, city, error, occupation, loading, userId,
        userRepository, context, onDone, dialCode, number, unusedF, birthDate,
    )

    override fun invoke() {
        showDatePicker.value = false
        verify()
    }
}

/** The profile form's field labels. */
object OnboardingFieldLabels {
    val firstNameLabel: (Composer, Int) -> Unit = { composer, _ -> composer.content { Text(stringResource(R.string.passenger_profile_first_name)) } }
    val lastNameLabel: (Composer, Int) -> Unit = { composer, _ -> composer.content(PassengerScreenContent.lastNameLabel) }
    val phoneLabel: (Composer, Int) -> Unit = { composer, _ -> composer.content { Text(stringResource(R.string.passenger_login_phone_label)) } }
    val addressLabel: (Composer, Int) -> Unit = { composer, _ -> composer.content(PassengerScreenContent.specifyOccupationLabel) }
}

/** Next on a field: focus moves to the given field. */
class FocusRequestAction(private val next: FocusRequester, private val kind: Int) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        next.requestFocus()
    }
}

/** Next on the last name field: to the occupation field where it shows, else the keyboard closes. */
class KeyboardSubmitAction(
    private val focusManager: FocusManager, private val keyboard: SoftwareKeyboardController, private val otherFocus: FocusRequester,
    private val city: MutableState<String>, private val cityExpanded: MutableState<Boolean>, private val occupation: MutableState<String>,
    private val occupationExpanded: MutableState<Boolean>, private val otherOccupation: MutableState<Boolean>, private val showDatePicker: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (otherOccupation.value) {
            otherFocus.requestFocus()
        } else {
            focusManager.clearFocus()
            keyboard.hide()
        }
    }
}

/** A dropdown of the profile form (kind 6: the city, from the cities the app serves). */
@OptIn(ExperimentalMaterial3Api::class)
class DropdownContent(
    private val colors: TextFieldColors, private val selection: MutableState<String>, private val expanded: MutableState<Boolean>, private val kind: Int,
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) = composer.content {
        scope.Dropdown(selection.value.orEmpty(), stringResource(R.string.passenger_onboarding_city), colors, expanded, IraqiCities.all) { selection.value = it }
    }
}

/** The occupation dropdown (kind 1): its last option is other, which opens a field to name it. */
@OptIn(ExperimentalMaterial3Api::class)
class OptionsDropdownContent(
    private val selection: MutableState<String>, private val expanded: MutableState<Boolean>, private val heading: String,
    private val colors: TextFieldColors, private val other: MutableState<Boolean>, private val options: List<String>, private val kind: Int,
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) = composer.content {
        val shown = if (other.value) options.lastOrNull().orEmpty() else selection.value.orEmpty()
        scope.Dropdown(shown, heading, colors, expanded, options) {
            other.value = it == options.lastOrNull()
            selection.value = if (other.value) "" else it
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExposedDropdownMenuBoxScope.Dropdown(
    value: String, label: String, colors: TextFieldColors, expanded: MutableState<Boolean>, options: List<String>, onPick: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = {},
        readOnly = true,
        label = { Text(label) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
        colors = colors,
        modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
    )
    ExposedDropdownMenu(expanded.value, { expanded.value = false }) {
        options.forEach { option ->
            DropdownMenuItem(text = { Text(option) }, onClick = {
                onPick(option)
                expanded.value = false
            })
        }
    }
}

