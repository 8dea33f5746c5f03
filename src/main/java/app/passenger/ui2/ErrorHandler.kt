/*
 * Handles a failed call by showing a readable message: the exception is turned into text with
 * AppUiHelpers.getAuthErrorMessage, the loading state is set to false and progress is reset to 0.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.payment.ActionRouter
import app.payment.AppUiHelpers

class ErrorHandler(
    private val context: Context,
    private val errorMessage: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val progressState: MutableState<Int>,
    private val mode: Int
) : Function1<java.lang.Exception, Unit> {
    override fun invoke(e: Exception) {
        // The two modes differ only in which helper clears the loading flag.
        when (mode) {
            0 -> {
                errorMessage.value = AppUiHelpers.getAuthErrorMessage(e, context)
                ActionRouter.setBooleanState(loadingState, false)
                progressState.value = 0
            }
            else -> {
                errorMessage.value = AppUiHelpers.getAuthErrorMessage(e, context)
                AppUiHelpers.setBooleanValue(loadingState, false)
                progressState.value = 0
            }
        }
    }
}
