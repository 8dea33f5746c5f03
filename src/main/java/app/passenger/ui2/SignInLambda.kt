/*
 * Signs in with the credential, calls onSuccess only after the sign-in task completes, and stores
 * a readable message in errorState on any exception.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.payment.AppUiHelpers
import app.ride.AuthRepository
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.tasks.await

class SignInLambda(
    private val authRepository: AuthRepository,
    private val credential: AuthCredential,
    private val onSuccess: () -> Unit,
    private val context: Context,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            try {
                authRepository.firebaseAuth.signInWithCredential(credential).await()
                onSuccess()
            } catch (error: Exception) {
                errorState.value = AppUiHelpers.getAuthErrorMessage(error, context)
            }
        } finally {
            // This runs from the finally block, so busyState is cleared after success, failure or
            // cancellation alike.
            AppUiHelpers.setBooleanValue(busyState, false)
        }
    }
}
