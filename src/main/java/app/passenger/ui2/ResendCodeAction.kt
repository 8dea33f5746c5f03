/*
 * Wraps a verification code resend in a no-argument callback so a click handler can trigger it
 * without holding the parameters. Each call forwards the stored values unchanged to
 * AppUiHelpers.resendCode with forceRetry fixed to false.
 */
package app.passenger.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.payment.AppUiHelpers
import app.ride.AuthRepository
import kotlinx.coroutines.CoroutineScope

class ResendCodeAction(
    private val activity: Activity,
    private val phoneNumber: String,
    private val authRepository: AuthRepository,
    private val otpCode: String,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val codeSentState: MutableState<Boolean>,
    private val retryState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val onSuccess: () -> Unit,
    private val context: Context,
) : () -> Unit {
    /**
     * Values are captured at construction, so every call resends for the same phone number and OTP
     * code even if the screen's values have changed since.
     */
    override fun invoke() {
        AppUiHelpers.resendCode(
            activity = activity,
            phoneNumber = phoneNumber,
            authRepository = authRepository,
            otpCode = otpCode,
            loadingState = loadingState,
            errorState = errorState,
            codeSentState = codeSentState,
            retryState = retryState,
            scope = scope,
            onSuccess = onSuccess,
            context = context,
            forceRetry = false,
        )
    }
}
