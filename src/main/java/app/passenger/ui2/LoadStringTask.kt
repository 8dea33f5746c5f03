package app.passenger.ui2

import payment.PaymentRepository

class LoadStringTask(val repository: PaymentRepository, val input: String) {
    suspend fun run(futureAt: G7.J_2) {
        // Failures are swallowed and the result is not used
        futureAt.runCatching { repository.verifyPayment(input) }
    }

}
