/*
 * Draws the OTP card body: an input field, a resend row with a countdown, a spacer and a verify
 * button. It runs as a composable lambda over a ColumnScope, and the constructor captures every
 * value and MutableState it needs. Each of the two button handlers is stored in the Composer's
 * remembered slot inside its own replaceable group, so it survives recomposition. A handler is
 * rebuilt only when one of its compared inputs changes. The MutableState holders are passed into
 * the handlers, which read and write the shared UI state through them.
 */
package app.passenger.ui2

import android.app.Activity
import android.content.Context
import android.text.BidiFormatter
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import booking.BookingSession
import app.ride.AuthRepository
import app.ride.UserRepository
import com.toptaxi.passenger.R
import common.AddTextField
import common.PrimaryButton
import app.payment.StringUtils
import common.SubmitButton
import common.flagValue
import androidx.compose.foundation.layout.ColumnScope
import E.f_2
import kotlinx.coroutines.CoroutineScope
import state.OtpInputState
import strings.LocaleStrings
import theme.PassengerThemeTokens
import androidx.compose.material3.ColorScheme

class OtpCardContent(
    val bookingSession: BookingSession,
    val options: List<Any>,
    val themeTokens: PassengerThemeTokens,
    val colorScheme: ColorScheme,
    val countryCode: String,
    val phoneNumber: String,
    val activity: Activity,
    val verificationId: String,
    val otpInputState: OtpInputState,
    val authRepository: AuthRepository,
    val scope: CoroutineScope,
    val otpCode: String,
    val userRepository: UserRepository,
    val context: Context,
    val onResend: () -> Unit,
    val title: String,
    val subtitle: String,
    val resendCountdown: MutableState<Int>,
    val phoneError: MutableState<String?>,
    val codeError: MutableState<String?>,
    val nameError: MutableState<String?>,
    val isVerifying: MutableState<Boolean>,
    val isVerified: MutableState<Boolean>,
    val resendEnabled: MutableState<Boolean>,
    val isSubmitting: MutableState<Boolean>,
    val isLoadingLocation: MutableState<Boolean>,
    val hasLocation: MutableState<Boolean>,
    val showRetry: MutableState<Boolean>,
    val showHint: MutableState<Boolean>,
    val showBanner: MutableState<Boolean>,
    val showError: MutableState<Boolean>) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * p1 is unused; p2 is the current Composer and p3 its changed-flag mask, which only feeds the
     * skip check below.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int): Unit {
    // Skip recomposition when nothing relevant changed
    if ((p3 and 0x11) == 16 && p2.skipping) {
        p2.skipToGroupEnd()
    } else {
        AddTextField(bookingSession, options, themeTokens.textPrimary, themeTokens.border, colorScheme.primary, themeTokens.inputBackground, p2, 6)
        val modifier = Modifier
        val resendLabel: String = LocaleStrings.spacedString(modifier, 12, p2, R.string.passenger_otp_didnt_receive, p2)
        // Formats the countdown string with the current resendCountdown value and normalizes it.
        // BidiFormatter then wraps it so its direction stays correct beside right-to-left text.
        val countdownText: String = BidiFormatter.getInstance().unicodeWrap(StringUtils.normalize(android.support.v4.media.session.b_2.w(R.string.passenger_otp_resend_in, arrayOf<Any>(resendCountdown.value), p2)))
        val resendText: String = android.support.v4.media.session.b_2.v(R.string.passenger_otp_resend, p2)
        // For example, a countdown of 30 gives true, while 0 or any negative value gives false.
        val isCountingDown: Boolean = resendCountdown.value > 0
        // This must be closed by endReplaceableGroup before the next group starts, or the
        // Composer's slot table falls out of step.
        p2.startReplaceableGroup(1593617037)
        // The checks cover each captured plain value and object. The MutableState holders are not
        // compared, because the handler reads their current values when it runs.
        var changed: Boolean = p2.changed(countryCode)
        changed = changed or p2.changed(phoneNumber)
        changed = changed or p2.changedInstance(activity)
        changed = changed or p2.changed(verificationId)
        changed = changed or p2.changed(otpInputState)
        changed = changed or p2.changedInstance(authRepository) or p2.changedInstance(scope) or p2.changed(otpCode) or p2.changedInstance(userRepository) or p2.changedInstance(context) or p2.changed(onResend)
        // Resend handler, rebuilt only when one of its inputs changes
        var rememberedResend: Any? = p2.rememberedValue()
        // Composer.Empty means nothing has been stored in this slot yet, as on the first
        // composition.
        if (changed || rememberedResend === Composer.Empty) {
            rememberedResend = StartVerificationAction(activity, verificationId, bookingSession, authRepository, countryCode, phoneNumber, phoneError, codeError, nameError, isVerifying, isVerified, otpInputState, resendEnabled, resendCountdown, scope, context, otpCode, userRepository, onResend, isSubmitting, isLoadingLocation, hasLocation, showRetry, showHint, showBanner, showError)
            p2.updateRememberedValue(rememberedResend)
        }
        // This cast is unchecked: if the stored object is not a () -> Unit, it throws
        // ClassCastException.
        val resendAction = rememberedResend as () -> Unit
        p2.endReplaceableGroup()
        PrimaryButton(resendLabel, countdownText, resendText, isCountingDown, resendAction, themeTokens.textSecondary, colorScheme.primary, p2, 0)
        f_2.b(p2, androidx.compose.foundation.layout.c_2.f(modifier, 14f))
        val verifying: Boolean = flagValue(isVerified)
        // Each branch uses its own group key, so switching between the two strings is tracked as a
        // different group.
        val verifyLabel: String = LocaleStrings.groupString(p2, if (verifying) 1593628522 else 1593630247, if (verifying) R.string.passenger_otp_verifying else R.string.passenger_otp_verify, p2, false)
        p2.startReplaceableGroup(1593633066)
        changed = p2.changed(title) or p2.changed(subtitle)
        // This group compares title and subtitle plus the shared objects. countryCode,
        // phoneNumber, activity, verificationId and otpInputState are not inputs here.
        changed = p2.changedInstance(scope) or changed or p2.changedInstance(authRepository) or p2.changed(otpCode) or p2.changedInstance(userRepository) or p2.changedInstance(context) or p2.changed(onResend)
        // Verify handler, rebuilt only when one of its inputs changes
        var rememberedVerify: Any? = p2.rememberedValue()
        if (changed || rememberedVerify === Composer.Empty) {
            rememberedVerify = SearchLoadAction(bookingSession, title, subtitle, scope, codeError, resendEnabled, isVerified, authRepository, context, otpCode, userRepository, onResend, isVerifying, phoneError, isSubmitting, isLoadingLocation, hasLocation, showRetry, showHint, showBanner, showError)
            p2.updateRememberedValue(rememberedVerify)
        }
        val verifyAction = rememberedVerify as () -> Unit
        p2.endReplaceableGroup()
        // The last argument is true only while isVerified holds false.
        SubmitButton(0, p2, verifyLabel, verifyAction, !isVerified.value)
    }
    }
}
