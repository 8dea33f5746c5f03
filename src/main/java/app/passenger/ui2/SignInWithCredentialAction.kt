/*
 * Signs in with a Firebase AuthCredential, then hands the phone, user repository, context,
 * callback and form state holders to ActionRouter.completeSignIn. Any Exception from either step
 * becomes a message in error. In every case, isSigningIn is passed with false to
 * ActionRouter.setBooleanState.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.payment.ActionRouter
import app.payment.AppUiHelpers
import app.ride.AuthRepository
import app.ride.UserRepository
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.tasks.await

suspend fun signInWithCredentialAction(
    authRepository: AuthRepository,
    authCredential: AuthCredential,
    context: Context,
    phone: String,
    userRepository: UserRepository,
    onSuccess: () -> Unit,
    error: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    role: MutableState<String>,
    birthday: MutableState<String>,
    gender: MutableState<String>,
    fcmToken: MutableState<String>,
    isEmailVerified: MutableState<Boolean>,
    profileState: MutableState<Any?>,
    isSigningIn: MutableState<Boolean>
) {
    try {
        // await suspends until the Task finishes and throws on failure, so completeSignIn runs
        // only after a successful sign-in.
        authRepository.auth.signInWithCredential(authCredential).await()
        ActionRouter.completeSignIn(
            phone, userRepository, context, onSuccess, error, isLoading, firstName, lastName, role, birthday,
            gender, fcmToken, isEmailVerified, profileState
        )
    } catch (e: Exception) {
        error.value = AppUiHelpers.getAuthErrorMessage(e, context)
    } finally {
        ActionRouter.setBooleanState(isSigningIn, false)
    }
}
