/*
 * Works as a plain click callback, because it implements () -> Unit, and starts at most one
 * sign-up cancellation at a time. The actual clearing is handed off to ClearSessionAction inside a
 * coroutine on the given scope.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.payment.ActionRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CancelSignUpAction(
    private val scope: CoroutineScope,
    private val isCancelling: MutableState<Boolean>,
    private val context: Context,
    private val sessionItems: SnapshotStateList<*>,
    private val onDone: () -> Unit,
    private val showCancelSignUpDialog: MutableState<Boolean>,
    private val isSigningUp: MutableState<Boolean>,
    private val authRepository: app.ride.AuthRepository,
    private val userRepository: app.ride.UserRepository,
) : () -> Unit {
    override fun invoke() {
        // Ignores repeat invocations while ActionRouter reports the cancel flag as busy.
        if (ActionRouter.isBusy(isCancelling)) return
        // Set synchronously before launching, so the flag is already true when the coroutine
        // starts. This class never resets it; the flag is handed to ClearSessionAction.
        isCancelling.value = true
        scope.launch {
            ClearSessionAction(
                context = context,
                sessionItems = sessionItems,
                onDone = onDone,
                showCancelSignUpDialog = showCancelSignUpDialog,
                isSigningUp = isSigningUp,
                authRepository = authRepository,
                userRepository = userRepository,
                isCancelling = isCancelling
            ).run()
        }
    }
}
