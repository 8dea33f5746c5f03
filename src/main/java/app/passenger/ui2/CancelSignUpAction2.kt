/*
 * Works as a click callback. Unless StatusChecks reports the loading flag as pending, it sets that
 * flag to true and launches ClearPendingState in the given scope. ClearPendingState receives the
 * context, the session list, the dismiss callback, the name and token states, both repositories
 * and the same loading flag. When the check reports pending, a call does nothing.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.payment.StatusChecks
import app.ride.AuthRepository
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CancelSignUpAction2(
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val context: Context,
    private val sessionStore: SnapshotStateList<String>,
    private val onDismiss: () -> Unit,
    private val nameState: MutableState<CarInfoState?>,
    private val tokenState: MutableState<String?>,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) : () -> Unit {
    override fun invoke() {
        if (!StatusChecks.isPendingStatus(isLoading)) {
            isLoading.value = true
            scope.launch(
                block = ClearPendingState(
                    context, sessionStore, onDismiss, nameState, tokenState,
                    authRepository, userRepository, isLoading
                )
            )
        }
    }
}
