package app.payment

import android.app.Activity
import android.content.Context
import android.text.BidiFormatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.auth.AuthErrorReason
import app.auth.AuthException
import app.auth.AuthFlow
import app.auth.PhoneAuthManager
import app.auth.completeAutoVerifiedSignIn
import app.screens.OtpDigitFields
import app.screens.OtpVerificationContent
import app.screens.verifyEnteredOtp
import app.theme.LocalAppColors
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun OtpDigitsRow(
    otpDigits: List<String>,
    focusRequesters: List<FocusRequester>,
    textColor: Color,
    borderColor: Color,
    focusedBorderColor: Color,
    containerColor: Color,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The digit fields are always laid out left to right, even in RTL locales, so digit order does
    // not flip.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        OtpDigitFields(otpDigits, textColor, focusedBorderColor, focusRequesters, keyboardController, containerColor, borderColor)
    }
}

@Composable
fun OtpResendRow(
    idleLabel: String,
    countdownLabel: String,
    resendLabel: String,
    isCountingDown: Boolean,
    onResend: () -> Unit,
    textColor: Color,
    linkColor: Color,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(idleLabel, color = textColor, textAlign = TextAlign.Center)
        if (isCountingDown) {
            Text(countdownLabel, color = textColor, textAlign = TextAlign.Center)
        } else {
            Text(
                resendLabel,
                modifier = Modifier.clickable { onResend() },
                color = linkColor,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun OtpVerificationScreen(
    initialVerificationId: String?,
    phoneNumber: String,
    onVerified: () -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val activity = context as? Activity
    val scope = rememberCoroutineScope()
    val authManager = remember { PhoneAuthManager() }
    val colorScheme = MaterialTheme.colorScheme
    val appColors = LocalAppColors.current
    val verificationId = remember { mutableStateOf(initialVerificationId) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    // The resend countdown starts at 60 seconds.
    val countdown = remember { mutableStateOf(60) }
    val startError = stringResource(R.string.passenger_login_error_start)
    val incompleteMessage = stringResource(R.string.passenger_otp_incomplete)
    val missingMessage = stringResource(R.string.passenger_otp_missing)
    val displayPhone = remember(phoneNumber) {
        // BidiFormatter keeps the phone number in the right order inside RTL text.
        BidiFormatter.getInstance().unicodeWrap(normalizeDigits(phoneNumber))
    }
    val resendCountdownLabel = remember(countdown.value, context) {
        BidiFormatter.getInstance().unicodeWrap(
            normalizeDigits(context.getString(R.string.passenger_otp_resend_in, countdown.value))
        )
    }
    val otpDigits = remember { mutableStateListOf("", "", "", "", "", "") }
    val focusRequesters = remember { List(6) { FocusRequester() } }
    val interactionSource = remember { MutableInteractionSource() }
    LaunchedEffect(Unit) {
        focusRequesters[0].requestFocus()
    }
    // Counts down one second per run. Each change of the value restarts this effect, and it stops
    // at 0.
    LaunchedEffect(countdown.value) {
        if (countdown.value > 0) {
            delay(1_000)
            countdown.value -= 1
        }
    }
    LaunchedEffect(verificationId.value, phoneNumber) {
        verifyEnteredOtp(authManager, phoneNumber, otpDigits, verificationId, isLoading, errorMessage, onVerified, context)
    }
    LaunchedEffect(Unit) {
        // Verification is started only when no id was passed in, so a screen opened with an
        // existing id does not send another code.
        if (verificationId.value == null) {
            startPhoneVerification(
                activity, startError, authManager, phoneNumber, errorMessage, countdown, isLoading,
                verificationId, scope, onVerified, context, false,
            )
        }
    }
    Scaffold(containerColor = colorScheme.background) { padding ->
        OtpVerificationContent(
            padding, colorScheme, appColors, displayPhone, onBack, otpDigits, focusRequesters, resendCountdownLabel,
            activity, startError, authManager, phoneNumber, scope, onVerified, context, interactionSource,
            incompleteMessage, missingMessage, countdown, errorMessage, isLoading, verificationId,
        )
    }
}

fun Exception.toAuthErrorMessage(context: Context): String {
    val authError = this as? AuthException
    if (authError != null) {
        return when (authError.reason) {
            AuthErrorReason.PHONE_NOT_REGISTERED -> context.getString(R.string.passenger_auth_phone_not_registered)
            AuthErrorReason.PHONE_ALREADY_REGISTERED -> context.getString(R.string.passenger_auth_phone_already_registered)
            AuthErrorReason.INVALID_PHONE_NUMBER -> context.getString(R.string.passenger_login_invalid_phone)
            AuthErrorReason.INVALID_OTP_CODE -> context.getString(R.string.passenger_auth_invalid_otp_code)
            AuthErrorReason.INVALID_OTP_RESPONSE -> context.getString(R.string.passenger_auth_invalid_otp_response)
            AuthErrorReason.OTP_PROVIDER_UNAVAILABLE -> context.getString(R.string.passenger_auth_otp_provider_unavailable)
        }
    }
    // For other errors, an account-disabled error is detected by its message text or by the
    // Firebase error code on the exception or its cause.
    var message = localizedMessage ?: ""
    if (!message.contains("disabled", ignoreCase = true) &&
        (this as? FirebaseAuthException)?.errorCode != "ERROR_USER_DISABLED" &&
        (cause as? FirebaseAuthException)?.errorCode != "ERROR_USER_DISABLED"
    ) {
        // A blank message is replaced by the generic start-error string.
        if (message.isBlank()) {
            message = context.getString(R.string.passenger_login_error_start)
        }
        return message
    }
    return context.getString(R.string.passenger_auth_account_disabled)
}

/**
 * Starts sending the code by phone. A resend does not show the loading indicator.
 */
fun startPhoneVerification(
    activity: Activity?,
    startErrorMessage: String,
    authManager: PhoneAuthManager,
    phoneNumber: String,
    errorMessage: MutableState<String?>,
    countdown: MutableState<Int>,
    isLoading: MutableState<Boolean>,
    verificationId: MutableState<String?>,
    scope: CoroutineScope,
    onVerified: () -> Unit,
    context: Context,
    isResend: Boolean,
) {
    // Verification needs an Activity. Without one the error is shown and the countdown is cleared,
    // so resend is offered at once.
    if (activity == null) {
        errorMessage.value = startErrorMessage
        countdown.value = 0
        return
    }
    if (!isResend) {
        isLoading.value = true
    }
    errorMessage.value = null
    authManager.startVerification(
        activity,
        phoneNumber,
        AuthFlow.SIGN_IN,
        { id ->
            verificationId.value = id
            isLoading.value = false
            // Each newly sent code starts a fresh 60-second resend wait.
            countdown.value = 60
        },
        { credential ->
            scope.launch {
                completeAutoVerifiedSignIn(authManager, credential, onVerified, context, errorMessage, isLoading)
            }
        },
        { error ->
            errorMessage.value = error.toAuthErrorMessage(context)
            isLoading.value = false
            // After a failure the countdown is set to 0, so the user can try again right away.
            countdown.value = 0
        },
    )
}

/** The OTP screen's start and resend of a code: the repository's startPhoneVerification, failures as Exceptions. */
internal fun PhoneAuthManager.startVerification(
    activity: Activity,
    phoneNumber: String,
    flow: AuthFlow,
    onSent: (String) -> Unit,
    onVerified: (FirebaseUser) -> Unit,
    onFailed: (Exception) -> Unit,
) = startPhoneVerification(activity, phoneNumber, flow, onSent, onVerified) { onFailed(it as? Exception ?: Exception(it)) }

/** The reason of a sign-in error is its code. */
internal val AuthException.reason: AuthErrorReason get() = code

/** Phone numbers and codes with Arabic-Indic digits read as ASCII digits. */
internal fun normalizeDigits(text: String): String = StringUtils.normalize(text)

/** The code-entry row under the names the OTP card passes; the colours in OtpDigitsRow's order. */
@Composable
fun OtpInputRow(
    digits: List<String>,
    focusRequesters: List<*>,
    textColor: Color,
    borderDefaultColor: Color,
    primaryColor: Color,
    backgroundColor: Color,
) = OtpDigitsRow(digits, focusRequesters.map { it as FocusRequester }, textColor, borderDefaultColor, primaryColor, backgroundColor)

/** The resend row under the names the OTP card passes, in OtpResendRow's order. */
@Composable
fun ResendCodeRow(
    sentToText: String,
    phoneNumber: String,
    resendLabel: String,
    isResendEnabled: Boolean,
    onResendClick: () -> Unit,
    textColor: Color,
    statusDotColor: Color,
) = OtpResendRow(sentToText, phoneNumber, resendLabel, isResendEnabled, onResendClick, textColor, statusDotColor)
