package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride.AuthRepository
import screens.toUserMessage

class SafeActionRunner(
    private val authRepository: AuthRepository,
    private val token: String,
    private val onSuccess: () -> Unit,
    private val context: Context,
    private val tokenState: MutableState<String>,
    private val resultState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    /**
     * Verifies the entered code against the token and reports any failure as a user-facing
     * message.
     */
    suspend fun run() {
        try {
            authRepository.verifyOtp(tokenState.value, token)
            onSuccess()
        } catch (e: Exception) {
            resultState.value = e.toUserMessage(context)
        } finally {
            // Loading is cleared on success and on failure alike.
            loadingState.value = false
        }
    }
}
