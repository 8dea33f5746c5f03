package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.payment.PaymentManager

class LoginSubmitCoroutine(
    private val repository: PaymentManager,
    private val amount: Double,
    private val code: String,
    private val token: String,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Any failure is swallowed; the state is only set after a successful call.
        runCatching {
            // Passes null as the last argument; the loading state is untouched if this throws.
            repository.initPayment(amount, code, token, null)
            loadingState.value = true
        }
    }
}
