package app.passenger.ui2

import app.payment.PaymentManager

/**
 * Revokes the pending payment with reason "user_cancelled" when run in a coroutine scope.
 */
class UserCancelledCollector(
    private val cancelHandler: PaymentManager
) : suspend (G7.J_2) -> Unit {
    override suspend fun invoke(scope: G7.J_2) {
        cancelHandler.revokePayment("user_cancelled")
    }
}
