/*
 * Draws one phone onboarding screen whose body switches on verificationMode between a contact
 * step, a code entry step and a profile step. The caller owns all mutable state and passes it in;
 * invoke only reads it while composing and hands subsets to action objects and card content
 * objects. Several holders are shared across steps: stateB is the error line shown under each
 * card, mutableState is the busy flag that disables the primary buttons, and stateD and stateC
 * together make the number shown on the code step. The country and birth date dialogs open from
 * stateE and bioHint and are drawn over the scrolling column.
 */
package app.passenger.ui2

import android.content.Context
import android.text.BidiFormatter
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ride.AuthRepository
import app.ride.UserRepository
import app.passenger.theme.DisplayState
import app.passenger.ui.BirthDatePickerDialog
import app.passenger.ui.CountryPickerDialog
import app.passenger.ui.OnboardingBackground
import app.passenger.ui.OnboardingCard
import app.passenger.ui.OnboardingTopBar
import app.components.ButtonUi.PrimaryButton
import app.passenger.ui.StepHeader
import app.passenger.ui.StepIndicator
import app.passenger.ui.formatPhoneNumber
import app.passenger.ui.screenInsetsPadding
import com.toptaxi.passenger.R
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a composable () -> Unit, so an instance can be passed wherever a composable lambda is
 * expected. It keeps no state of its own. Every MutableState and FocusRequester comes from the
 * caller, so values survive only as long as the caller keeps them. Recomposition picks up changes
 * because invoke reads .value during composition.
 */
class PhoneOnboardingContent(
    val scrollState: FocusManager,
    val callback2: SoftwareKeyboardController?,
    val phoneNumber: String,
    val scope: CoroutineScope,
    val otpCode: String,
    val userRepository: UserRepository,
    val context: Context,
    val onDone: () -> Unit,
    val authRepository: AuthRepository,
    val onFinished: () -> Unit,
    val verificationMode: VerificationMode,
    val colorScheme: androidx.compose.material3.ColorScheme,
    val firstName: String,
    val lastName: String,
    val activity: android.app.Activity,
    val inviteCode: String,
    val composeMutableState: MutableIntState,
    val displayState: DisplayState,
    val mutableState: MutableState<Boolean>,
    val bookingSession: SnapshotStateList<String>,
    val stateA: MutableState<Boolean>,
    val stateB: MutableState<String?>,
    val textStyles: TextFieldColors,
    val stateC: MutableState<String>,
    val stateD: MutableState<String>,
    val stateE: MutableState<Boolean>,
    val stateF: MutableState<String?>,
    val stateG: MutableState<String?>,
    val stateH: MutableState<String?>,
    val stateI: MutableState<String?>,
    val stateJ: MutableState<String?>,
    val stateK: MutableState<String?>,
    val stateL: MutableState<String?>,
    val stateM: MutableState<Date?>,
    val stateN: MutableState<String?>,
    val pages: List<String>,
    val title: String,
    val subtitle: String,
    val stepOneState: FocusRequester,
    val stepTwoState: FocusRequester,
    val stepThreeState: FocusRequester,
    val stepFourState: FocusRequester,
    val bioText: MutableState<String?>,
    val bioError: MutableState<String?>,
    val showBioDialog: MutableState<Boolean>,
    val bioHint: MutableState<Boolean>,
    val bioLabel: String,
    val options: List<String>,
    val dateFormat: SimpleDateFormat
) : (@Composable () -> Unit) {
    // Reads stateB, mutableState, stateC, stateD, stateE and bioHint directly, so a write to any
    // of them from an action object recomposes this screen.
    @Composable
    override fun invoke() {
        // Tapping outside the fields drops focus and hides the keyboard
        Box(
            Modifier.fillMaxSize().pointerInput(Unit) {
                // pointerInput is keyed on Unit, so the detector starts once and is not restarted
                // on recomposition. That is fine here because scrollState and callback2 are vals
                // of this instance.
                detectTapGestures {
                    // Clearing focus here lets any tap on empty space leave a text field.
                    scrollState.clearFocus()
                    // The safe call skips hiding the keyboard when no SoftwareKeyboardController
                    // was provided.
                    callback2?.hide()
                }
            }
        ) {
            // Declared first inside the Box so it paints beneath the column and the dialogs.
            OnboardingBackground()
                    // Inset padding comes before verticalScroll, so the scroll viewport stays
                    // inside the system insets. The horizontal and vertical padding come after it,
                    // so they pad the scrolled content rather than the viewport.
                    Column(
                        modifier = Modifier.fillMaxSize()
                            .screenInsetsPadding()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 24.dp)
                            .padding(top = 12.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The top bar action gets the busy flag, the error holder, both
                        // repositories and onFinished, so it can act on the same state the step
                        // buttons use.
                        OnboardingTopBar(
                            TopBarAction(
                                scope, mutableState, context, bookingSession, onFinished, stateA, stateB,
                                authRepository, userRepository
                            )
                        )
                        // Fixed gaps between sections keep the step layouts aligned when switching
                        // modes.
                        Spacer(Modifier.height(14.dp))

                        // Steps indicator
                        StepIndicator(verificationMode)
                        Spacer(Modifier.height(20.dp))

                        // Each mode renders its own header, card, error line and actions. Only the
                        // branch for the current mode is composed, so the other cards' fields are
                        // absent from composition.
                        when (verificationMode) {
                            VerificationMode.PHONE -> {
                                StepHeader(
                                    Icons.Rounded.Phone,
                                    stringResource(R.string.passenger_onboarding_contact_title),
                                    stringResource(R.string.passenger_onboarding_contact_subtitle)
                                )
                                Spacer(Modifier.height(16.dp))
                                OnboardingCard(
                                    ContactCardContent(
                                        displayState, textStyles, stateC, stateD, stateE, stateF, stateG, colorScheme
                                    )
                                )
                                // The value is read twice, once for the check and once for the
                                // text. The ?: "" fallback keeps Text non-null if stateB is
                                // cleared between the two reads.
                                if (stateB.value != null) {
                                    Spacer(Modifier.height(8.dp))
                                    Text(stateB.value ?: "", color = colorScheme.error)
                                }
                                Spacer(Modifier.height(14.dp))
                                // The label and enabled both come from mutableState. While it is
                                // true the button shows the sending text and ignores taps, so a
                                // second send can't start mid-request.
                                PrimaryButton(
                                    text = if (mutableState.value) {
                                        stringResource(R.string.passenger_onboarding_sending)
                                    } else {
                                        stringResource(R.string.passenger_onboarding_send_code)
                                    },
                                    onClick = SendCodeAction(
                                        activity, inviteCode, bookingSession, authRepository, firstName, lastName,
                                        stateC, stateB, stateG, stateD, mutableState, composeMutableState, stateA,
                                        stateH, scope, context, otpCode, userRepository, onDone, stateF, stateI,
                                        stateJ, stateK, stateL, stateM, stateN
                                    ),
                                    enabled = !mutableState.value
                                )
                            }
                            VerificationMode.OTP -> {
                                // Keeps only the digits of stateC, removes every leading zero, and
                                // prefixes stateD, which the country picker sets below. With
                                // stateD "+44" and stateC "07700 900123", the digits are
                                // "07700900123", trimming gives "7700900123", and the result is
                                // "+447700900123". If stateC has no digits, only stateD remains.
                                val displayOtp = stateD.value + stateC.value.filter { it.isDigit() }.trimStart('0')
                                // unicodeWrap isolates the formatted number's direction, so it
                                // isn't reordered when inserted into a right to left string
                                // resource.
                                val otpBidi = BidiFormatter.getInstance().unicodeWrap(formatPhoneNumber(displayOtp))
                                // The page title sits above the lock badge, with the same title
                                // colour as the header below it.
                                Text(
                                    text = stringResource(R.string.passenger_otp_page_title),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = displayState.titleColor,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.headlineMedium
                                )
                                Spacer(Modifier.height(22.dp))
                                // align(CenterHorizontally) centres the 118 dp badge even though
                                // the column aligns its children to Start. The circle is filled
                                // with a gradient running from colorScheme.primary to
                                // displayState.accentColor.
                                Box(
                                    modifier = Modifier.size(118.dp)
                                        .align(Alignment.CenterHorizontally)
                                        .background(
                                            Brush.linearGradient(listOf(colorScheme.primary, displayState.accentColor)),
                                            CircleShape
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // contentDescription is null, so screen readers skip the
                                    // decorative lock.
                                    Icon(
                                        Icons.Rounded.Lock,
                                        contentDescription = null,
                                        modifier = Modifier.size(44.dp),
                                        tint = colorScheme.onPrimary
                                    )
                                }
                                Spacer(Modifier.height(18.dp))
                                Text(
                                    text = stringResource(R.string.passenger_otp_enter_code_title),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = displayState.titleColor,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.displaySmall
                                )
                                // The wrapped number fills the placeholder of passenger_otp_sent.
                                Text(
                                    text = stringResource(R.string.passenger_otp_sent, otpBidi),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = displayState.bodyColor,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.titleMedium
                                )
                                Spacer(Modifier.height(16.dp))
                                // The OTP card gets the busy flag, error holder, number parts and
                                // all profile holders, so its own submit path can finish the flow
                                // without going back through this screen.
                                OnboardingCard(
                                    OtpCardContent(
                                        bookingSession, pages, displayState, colorScheme, firstName, lastName,
                                        activity, inviteCode, composeMutableState, authRepository, scope, otpCode,
                                        userRepository, context, onDone, title, subtitle, stateH, stateC, stateB,
                                        stateG, stateD, mutableState, stateA, stateF, stateI, stateJ, stateK, stateL,
                                        stateM, stateN
                                    )
                                )
                                // This is the same read-twice guard as the contact step, centred
                                // to match the code step layout.
                                if (stateB.value != null) {
                                    Spacer(Modifier.height(10.dp))
                                    Text(
                                        text = stateB.value ?: "",
                                        modifier = Modifier.fillMaxWidth(),
                                        color = colorScheme.error,
                                        textAlign = TextAlign.Center
                                    )
                                }
                                // This branch passes 0 to TextButtonClick and 1 to
                                // TextButtonLabel, and the profile branch passes the reverse pair.
                                // Both write through composeMutableState, so change a pair
                                // together if either index changes.
                                TextButton(
                                    onClick = TextButtonClick(composeMutableState, 0),
                                    modifier = Modifier.fillMaxWidth(),
                                    content = TextButtonLabel(displayState, 1)
                                )
                            }
                            // BioCardContent receives four FocusRequesters plus the focus manager
                            // and keyboard controller, so it can move focus between its fields and
                            // dismiss the keyboard.
                            VerificationMode.NAME -> {
                                StepHeader(
                                    Icons.Rounded.Person,
                                    stringResource(R.string.passenger_onboarding_bio_title),
                                    stringResource(R.string.passenger_onboarding_bio_subtitle)
                                )
                                Spacer(Modifier.height(16.dp))
                                // Profile values stateI through stateN, stateM and the bio holders
                                // go in, so the card edits the same holders that VerifyAction
                                // later reads.
                                OnboardingCard(
                                    BioCardContent(
                                        stepOneState, textStyles, stepTwoState, stepThreeState, scrollState,
                                        callback2, stepFourState, displayState, stateI, stateJ, stateK, stateL,
                                        bioText, stateN, bioError, showBioDialog, bioHint, bioLabel, options,
                                        colorScheme, dateFormat, stateM
                                    )
                                )
                                // The error line shows the same stateB used on the other steps, so
                                // an error set on one step still shows after switching until
                                // something clears it.
                                if (stateB.value != null) {
                                    Spacer(Modifier.height(8.dp))
                                    Text(stateB.value ?: "", color = colorScheme.error)
                                }
                                Spacer(Modifier.height(14.dp))
                                // Unlike the send button, the label stays fixed while busy. Only
                                // enabled follows mutableState.
                                PrimaryButton(
                                    text = stringResource(R.string.passenger_onboarding_verify_action),
                                    onClick = VerifyAction(
                                        scrollState, callback2, scope, phoneNumber, stateI, stateJ, stateK, stateL,
                                        stateB, stateN, mutableState, otpCode, userRepository, context, onDone,
                                        stateD, stateC, stateF, stateM
                                    ),
                                    enabled = !mutableState.value
                                )
                                // This branch passes 1 to TextButtonClick and 0 to
                                // TextButtonLabel, the reverse of the code step's pair.
                                TextButton(
                                    onClick = TextButtonClick(composeMutableState, 1),
                                    modifier = Modifier.fillMaxWidth(),
                                    content = TextButtonLabel(displayState, 0)
                                )
                            }
                        }
                    }
            // Both dialogs are composed after the column inside the Box, so they draw over it and
            // are shown only while their flag is true.
            if (stateE.value) {
                // The dialog opens on the current stateD value. Dismissing only clears stateE and
                // leaves the code unchanged.
                CountryPickerDialog(
                    stateD.value,
                    { stateE.value = false },
                    { code ->
                        stateD.value = code
                        // The code is stored before stateE closes the dialog, so the next
                        // composition already shows the new code in the contact card and the code
                        // step number.
                        stateE.value = false
                    }
                )
            }
            // Each date change writes stateM immediately, so a dismissed dialog still keeps the
            // last date picked. Dismiss only clears bioHint.
            if (bioHint.value) {
                BirthDatePickerDialog(
                    stateM.value,
                    { date -> stateM.value = date },
                    { bioHint.value = false },
                    DateConfirmAction(
                        bioHint, scrollState, callback2, scope, phoneNumber, stateI, stateJ, stateK, stateL,
                        stateB, stateN, mutableState, otpCode, userRepository, context, onDone, stateD, stateC,
                        stateF, stateM
                    )
                )
            }
        }
    }
}
