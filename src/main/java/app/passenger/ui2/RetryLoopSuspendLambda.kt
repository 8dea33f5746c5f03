package app.passenger.ui2

import app.payment.PaymentManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RetryLoopSuspendLambda(
	val poller: PaymentManager,
) : suspend (CoroutineScope) -> Unit {
	/** The form a launch is handed (MultiLambda kind 1); the continuation is the launch's own. */
	constructor(poller: PaymentManager, continuation: Continuation<*>?) : this(poller)

	override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

	/**
	 * Verifies again with the poller's own stored payment id and token.
	 */
	suspend fun invokeSuspend() {
		poller.verifyPayment(poller.paymentId, poller.token)
	}
}
