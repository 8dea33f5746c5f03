/*
 * Suspend lambda that ignores its coroutine scope and only resets the payment manager.
 */
package app.passenger.ui2

import app.valvovik.payment.QiCardPaymentManager
import kotlinx.coroutines.CoroutineScope

class SuspendClearLambda(private val viewModel: QiCardPaymentManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reset()
    }
}
