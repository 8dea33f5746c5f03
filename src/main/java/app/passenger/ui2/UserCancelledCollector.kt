/*
 * Suspend action that calls revokePayment on the stored PaymentManager with "user_cancelled"; the
 * scope argument is never read.
 */
package app.passenger.ui2

import app.payment.PaymentManager
import kotlinx.coroutines.CoroutineScope

class UserCancelledCollector(
    private val cancelHandler: PaymentManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cancelHandler.revokePayment("user_cancelled")
    }
}
