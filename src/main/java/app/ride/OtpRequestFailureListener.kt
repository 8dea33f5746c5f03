/*
 * Handles a failed OTP request by logging the exception, mapping it with
 * AuthRepository.mapAuthException and passing the mapped error to onError. In the sign-in
 * fallback, the same onSuccess and onError callbacks go to the new request, so the caller hears
 * only the second request's outcome.
 */
package app.ride

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class OtpRequestFailureListener(
    private val repository: AuthRepository,
    private val flow: AuthMode,
    private val phone: String,
    private val onSuccess: (String) -> Unit,
    private val onError: (Throwable) -> Unit,
) : OnFailureListener {
    override fun onFailure(throwable: Exception) {
        val repo = repository
        val currentFlow = flow
        val currentPhone = phone

        AuthRepository.logFunctionsError("requestOtp", throwable)
        Log.e("AuthRepository", "requestOtp failed: ${throwable.message}", throwable)
        Log.e("OTP_PARITY", "otp_request_failed provider=${repo.provider} flow=${currentFlow.wireValue} message=${throwable.message}")

        val mapped = AuthRepository.mapAuthException(throwable)

        // An unknown number on sign-in is retried as a sign-up request.
        if (currentFlow == AuthMode.SIGN_IN &&
            mapped is AuthException &&
            mapped.code == AuthErrorMessage.PHONE_NOT_REGISTERED
        ) {
            // Logs only the phone's last four characters.
            Log.i("OTP_PARITY", "otp_request_fallback_signup phone_suffix=${currentPhone.takeLast(4)}")
            repo.requestOtp(
                currentPhone,
                AuthMode.SIGN_UP,
                onSent = onSuccess,
                onFailed = onError,
            )
            // Without this return, onError would also fire for the first failure.
            return
        }

        onError(mapped)
    }
}
