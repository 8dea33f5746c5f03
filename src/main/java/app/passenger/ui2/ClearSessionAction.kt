/*
 * Cancels an in-progress sign-up. It clears the sign-up flag in private preferences, empties the
 * name and token states, and blanks every entry of the booking session. It then calls
 * ActionRouter.deleteAccount with both repositories. The finally step always turns the loading
 * state off through ActionRouter and calls onFinished, so the caller's spinner and follow-up run
 * even when a step throws.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.booking.BookingSession
import app.payment.ActionRouter
import app.ride.AuthRepository
import app.ride.UserRepository

class ClearSessionAction(
    val context: Context,
    val sessionStore: BookingSession,
    val onFinished: () -> Unit,
    val nameState: MutableState<String>,
    val tokenState: MutableState<String?>,
    val repository: AuthRepository,
    val scope: UserRepository,
    val loadingState: MutableState<Boolean>

) {
    suspend fun clearSession() {
        try {
            val prefs = context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            val updatedEditor = editor.putBoolean("passenger.auth.signUpInProgress", false)
            updatedEditor.apply()
            nameState.value = ""
            tokenState.value = null
            val store = sessionStore
            // Entries are overwritten with empty strings rather than removed, so the session keeps
            // its size and indices.
            val indices = store.indices.iterator()
            while (indices.hasNext()) {
                val index = indices.next()
                store.set(index, "")
            }
            ActionRouter.deleteAccount(repository, scope)
        }
        finally {
            val loading = false
            ActionRouter.setLoading(loadingState, loading)
            onFinished()
        }

    }

    /** As the sign-up's cancel from another pass runs it. */
    suspend fun run() = clearSession()
}

/** The sign-up's session clear as the cancel from another pass builds it, by its own parameter names. */
@Suppress("UNCHECKED_CAST")
fun ClearSessionAction(
    context: Context, sessionItems: androidx.compose.runtime.snapshots.SnapshotStateList<*>, onDone: () -> Unit,
    showCancelSignUpDialog: MutableState<*>, isSigningUp: MutableState<*>, authRepository: AuthRepository,
    userRepository: UserRepository, isCancelling: MutableState<Boolean>,
) = ClearSessionAction(
    context, sessionItems as BookingSession, onDone, mutableStateOf(""),
    mutableStateOf<String?>(null), authRepository, userRepository, isCancelling,
)

