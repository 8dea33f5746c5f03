/*
 * Verifies the code held in inputState against key, then hands over to ActionRouter.submitFlow
 * with the user repository and UI states. A failure in either step becomes a localized auth error
 * message in errorState.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.payment.ActionRouter
import app.payment.AppUiHelpers
import app.ride.AuthRepository
import app.ride.UserRepository

suspend fun runSubmitJob(
    repository: AuthRepository,
    key: String,
    context: Context,
    inputState: MutableState<Any>,
    name: String,
    userRepository: UserRepository,
    onDone: () -> Unit,
    errorState: MutableState<Any>,
    busyState: MutableState<Any>,
    resultState: MutableState<Any>,
    stateA: MutableState<Any>,
    stateB: MutableState<Any>,
    stateC: MutableState<Any>,
    stateD: MutableState<Any>,
    stateE: MutableState<Any>,
    stateF: MutableState<Any>,
    stateG: MutableState<Any>,
    stateH: MutableState<Any>,
) {
    try {
        // inputState must hold a String; any other value throws ClassCastException, which the
        // catch reports like a failed verification.
        repository.verifyOtp(inputState.value as String, key)
        ActionRouter.submitFlow(name, userRepository, context, onDone, errorState, busyState, resultState, stateA, stateB, stateC, stateD, stateE, stateF, stateG)
    } catch (e: Exception) {
        errorState.value = AppUiHelpers.getAuthErrorMessage(e, context)
    } finally {
        // Runs after both success and failure, so stateH's busy flag is always cleared however the
        // job ends.
        ActionRouter.setBusyState(stateH, false)
    }
}
