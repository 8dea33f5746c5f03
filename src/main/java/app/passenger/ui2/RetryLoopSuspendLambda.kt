package app.passenger.ui2

import app.payment.PaymentManager

class RetryLoopSuspendLambda(
	val poller: PaymentManager,
) {
	/**
	 * Verifies again with the poller's own stored payment id and token.
	 */
	suspend fun invokeSuspend() {
		poller.verifyPayment(poller.paymentId, poller.token)
	}
}
