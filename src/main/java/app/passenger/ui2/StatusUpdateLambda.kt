/*
 * Acts on the latest ZainCash payment result in resultState, checking it in a fixed order. Nothing
 * happens while there is no result or while a load or submit is running. A success goes to
 * finishPaymentOnce, and a pending status starts polling. Any other outcome clears the message,
 * resets the dismiss flag and may set an error on the view model.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.passenger.common.finishPaymentOnce
import app.passenger.common.isPendingStatus
import app.passenger.common.setBooleanState
import app.passenger.common.startPaymentPolling
import app.passenger.payment.PaymentStatus
import app.valvovik.payment.ZainCashPayment
import app.valvovik.payment.ZainCashPaymentResult
import kotlinx.coroutines.CoroutineScope

/** Handles the latest payment result once nothing is loading or being submitted. */
internal class StatusUpdateLambda(
    val viewModel: ZainCashPayment,
    val cancelMessage: String,
    val errorMessage: String,
    val resultState: MutableState<ZainCashPaymentResult?>,
    val isLoading: MutableState<Boolean>,
    val isSubmitting: MutableState<Boolean>,
    val onResult: (Boolean) -> Unit,
    val messageState: MutableState<String?>,
    val dismissState: MutableState<Boolean>,
    val actionState: MutableState<String?>,
    val requestId: String,
    val scope: CoroutineScope,
    val pendingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val latestResult = resultState.value ?: return
        if (isLoading.value || isSubmitting.value) return
        if (latestResult.isSuccess()) {
            finishPaymentOnce(onResult, isLoading, messageState, dismissState, actionState, latestResult)
            return
        }
        val pendingStatusHit = latestResult.status.isPendingStatus()
        if (pendingStatusHit) {
            // The result's own transaction id is used first; the view model's id is used only when
            // the result carries none.
            val transactionId = latestResult.transactionId ?: viewModel.transactionId
            startPaymentPolling(
                viewModel,
                requestId,
                scope,
                messageState,
                pendingState,
                onResult,
                isLoading,
                dismissState,
                actionState,
                transactionId,
            )
            return
        }
        messageState.value = null
        dismissState.setBooleanState(false)
        // The cancellation check comes first because both branches need a blank error. An error
        // already present on the view model is kept, because the else branch returns before
        // setErrorMessage.
        val errorMsg = when {
            viewModel.stateFlow.value == PaymentStatus.CANCELLED &&
                viewModel.errorFlow.value.isNullOrBlank() ->
                cancelMessage
            viewModel.errorFlow.value.isNullOrBlank() ->
                errorMessage
            else -> return
        }
        viewModel.setErrorMessage(errorMsg)
    }
}
