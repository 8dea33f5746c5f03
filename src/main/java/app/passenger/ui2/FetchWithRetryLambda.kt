/*
 * Suspend block that verifies a payment through verifyPayment and then either completes it or ends
 * the loading state. A successful result goes to handlePaymentSuccess together with the callback
 * and the states. Any other outcome clears loadingState, and a null result also shows errorMessage
 * through the payment service.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import common.handlePaymentSuccess
import common.verifyPayment
import kotlinx.coroutines.CoroutineScope
import app.valvovik.payment.ZainCashPayment
import app.valvovik.payment.ZainCashPaymentResult
import payment.ZainCashRideIntent

class FetchWithRetryLambda(
    val query: String,
    val service: ZainCashPayment,
    val errorMessage: String,
    val resultState: MutableState<ZainCashPaymentResult?>,
    val onResult: (ZainCashPaymentResult) -> Unit,
    val pendingState: MutableState<ZainCashRideIntent?>,
    val loadingState: MutableState<Any?>,
    val errorState: MutableState<String?>,
    val dismissState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = verifyPayment(service, resultState, null, query, 40, 1000L)
        if (result != null && result.isSuccess()) {
            handlePaymentSuccess(
                onResult,
                pendingState,
                loadingState,
                errorState,
                dismissState,
                result
            )
        } else {
            // A null result is the only case that shows an error here; a result that is not a
            // success just stops loading.
            if (result == null) {
                loadingState.value = null
                service.showError(errorMessage)
            } else {
                loadingState.value = null
            }
        }
    }

}
