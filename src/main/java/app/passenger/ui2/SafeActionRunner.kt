/*
 * Verifies a one-time code through the auth repository as a block that can be launched, then calls
 * onSuccess. Any Exception is turned into a user-facing message in resultState. The finally block
 * clears loadingState whether the call succeeds or fails.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride.AuthRepository
import screens.toUserMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SafeActionRunner(
    private val authRepository: AuthRepository,
    private val token: String,
    private val onSuccess: () -> Unit,
    private val context: Context,
    private val tokenState: MutableState<String>,
    private val resultState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** As Java callers launch it: the trailing continuation is the one a compiled lambda takes, and is unused. */
    constructor(authRepository: AuthRepository, token: String, onSuccess: () -> Unit, context: Context, tokenState: MutableState<String>, resultState: MutableState<String?>, loadingState: MutableState<Boolean>, completion: Continuation<*>?) :
        this(authRepository, token, onSuccess, context, tokenState, resultState, loadingState)

    /**
     * Lets the runner be passed wherever a suspend (CoroutineScope) -> Unit block is expected,
     * such as launch; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            authRepository.verifyOtp(tokenState.value, token)
            // onSuccess runs only if verifyOtp returns without throwing.
            onSuccess()
        } catch (e: Exception) {
            resultState.value = e.toUserMessage(context)
        } finally {
            loadingState.value = false
        }
    }
}
