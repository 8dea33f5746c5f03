package app.passenger.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.passenger.theme.PaletteColors
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import app.passenger.theme.DisplayState
import app.payment.startPhoneVerification
import app.ride.AuthRepository
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The OTP screen's card body: OtpVerificationCard with the screen's states as their own types. */
@Suppress("UNCHECKED_CAST")
fun OtpCodeCardContent(
    otpDigits: SnapshotStateList<Any?>,
    digitSlots: List<Any>,
    colors: DisplayState,
    textStyle: ColorScheme,
    resendLabel: String,
    activity: Activity,
    startError: String,
    authService: AuthRepository,
    phoneNumber: String,
    scope: CoroutineScope,
    onVerified: () -> Unit,
    context: Context,
    bringIntoView: BringIntoViewRequester,
    incompleteMessage: String,
    missingMessage: String,
    resendCountdown: MutableState<Any>,
    errorMessage: MutableState<Any>,
    loadingState: MutableState<Any>,
    verificationId: MutableState<Any>,
): @Composable ColumnScope.() -> Unit {
    val card = OtpVerificationCard(
        otpDigits as SnapshotStateList<String>, digitSlots, colors, textStyle, resendLabel, activity, startError, authService,
        phoneNumber, scope, onVerified, context, bringIntoView, incompleteMessage, missingMessage,
        resendCountdown as MutableState<Int>, errorMessage as MutableState<String?>, loadingState as MutableState<Boolean>,
        verificationId as MutableState<Boolean>,
    )
    return { card(this) }
}

/** The card's resend: a new code by startPhoneVerification as a resend (isPending holds the verification id). */
@Suppress("UNCHECKED_CAST")
fun handleResendCode(
    activity: Activity,
    requestId: String,
    authService: AuthRepository,
    verificationId: String,
    errorMessage: MutableState<String?>,
    resendCountdown: MutableState<Int>,
    isLoading: MutableState<Boolean>,
    isPending: MutableState<*>,
    scope: CoroutineScope,
    onRetry: () -> Unit,
    context: Context,
) = startPhoneVerification(
    activity, requestId, authService, verificationId, errorMessage, resendCountdown, isLoading,
    isPending as MutableState<String?>, scope, onRetry, context, true,
)

/**
 * The card's verify button, as FormSubmitAction3's code kind does it (that class stays out until
 * its complaint kind builds): a short code or a missing session shows its message, else the code
 * is verified.
 */
@Suppress("UNCHECKED_CAST")
fun submitOtpCode(
    otpDigits: SnapshotStateList<String>,
    incompleteMessage: String,
    missingMessage: String,
    scope: CoroutineScope,
    errorMessage: MutableState<String?>,
    verificationId: MutableState<*>,
    loadingState: MutableState<Boolean>,
    authService: AuthRepository,
    onVerified: () -> Unit,
    context: Context,
) {
    val code = otpDigits.joinToString("")
    val session = verificationId as MutableState<String>
    when {
        code.length < 6 -> errorMessage.value = incompleteMessage
        session.value.isNullOrBlank() -> errorMessage.value = missingMessage
        else -> {
            loadingState.value = true
            errorMessage.value = null
            scope.launch { SafeActionRunner(authService, code, onVerified, context, session, errorMessage, loadingState).run() }
        }
    }
}

/** The verify button's label: verifying while the check runs. */
@Composable
fun RowScope.OtpVerifyButtonContent(loading: MutableState<Boolean>) {
    Text(stringResource(if (loading.value) R.string.passenger_otp_verifying else R.string.passenger_otp_verify))
}

/** Content of a themed slot (ScreenTitleLambda's kinds: search label and icon, close icon, the OTP top bar's icon). */
fun ThemedContent(state: DisplayState, kind: Int): @Composable () -> Unit = {
    ScreenTitleLambda(state, kind).invoke(currentComposer, 0)
}

/** Label of a back text button (BackButtonContent's variants: back, edit number). */
fun ThemedRowContent(state: DisplayState, variant: Int): @Composable RowScope.() -> Unit = {
    BackButtonContent(PaletteColors(state.palette), variant)
}
