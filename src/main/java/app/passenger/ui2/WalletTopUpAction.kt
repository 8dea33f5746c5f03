package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.valvovik.payment.PaymentManager

/**
 * Starts a wallet payment. processingState is cleared here only on failure.
 */
class WalletTopUpAction(
    private val service: PaymentManager,
    private val amount: Double,
    private val topUpAmount: String,
    private val processingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val result = runCatching { 
            service.createPayment(
                amountIqd = amount,
                description = "Wallet Top-up ($topUpAmount)",
                callbackUrl = "exampleapp://fib-callback.example"
            )
        }
        
        // On success processingState is left unchanged.
        if (result.isFailure) {
            processingState.value = false
        }
    }
}
