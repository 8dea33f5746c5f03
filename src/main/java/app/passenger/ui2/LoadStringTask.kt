package app.passenger.ui2

import payment.PaymentRepository
import kotlinx.coroutines.CoroutineScope

class LoadStringTask(val repository: PaymentRepository, val input: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(futureAt: CoroutineScope) {
        // Failures are swallowed and the result is not used
        futureAt.runCatching { repository.verifyPayment(input) }
    }

}
