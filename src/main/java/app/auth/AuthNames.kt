package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride.AuthErrorMessage
import app.ride.AuthMode
import app.ride.AuthRepository
import com.google.firebase.auth.FirebaseUser

/* The phone sign-in under the names the OTP screen imports from this package: one repository, one flow, one error. */
typealias PhoneAuthManager = AuthRepository
typealias AuthFlow = AuthMode
typealias AuthException = app.ride.AuthException
typealias AuthErrorReason = AuthErrorMessage

/**
 * An instant verification (the Firebase provider's) has already signed the user in through
 * PhoneVerificationCallbacks, so the screen only stops loading and moves on.
 */
fun completeAutoVerifiedSignIn(
    authManager: PhoneAuthManager,
    user: FirebaseUser,
    onVerified: () -> Unit,
    context: Context,
    errorMessage: MutableState<String?>,
    isLoading: MutableState<Boolean>,
) {
    errorMessage.value = null
    isLoading.value = false
    onVerified()
}
