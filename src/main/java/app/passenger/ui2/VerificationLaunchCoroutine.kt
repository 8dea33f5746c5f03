/*
 * Guards a request through WalletService with a running flag: the first invoke sets the flag and
 * launches VerificationCoroutine in the stored scope with the amount, phone, code and result
 * state.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.wallet.WalletService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VerificationLaunchCoroutine(
    val scope: CoroutineScope,
    val isRunningState: MutableState<Boolean>,
    val repository: WalletService,
    val amount: Double,
    val phone: String,
    val code: String,
    val resultState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    // Starts the request once; later calls are ignored while it is marked as running.
    override suspend fun invoke(launchScope: CoroutineScope) {
        if (!isRunningState.value) {
            // The flag is set before launching, and nothing here sets it back to false.
            isRunningState.value = true
            // Launching in the stored scope, not launchScope, ties the request's lifetime to that
            // scope.
            scope.launch(block = VerificationCoroutine(repository, amount, phone, code, resultState))
        }
    }
}
