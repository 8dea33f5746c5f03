package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.valvovik.payment.QiCardPaymentManager

/**
 * Starts a payment for the given amount and currency, returning the user through the callback or
 * cancel deep link.
 */
class WalletTopUpCoroutine(
    val gateway: QiCardPaymentManager,
    val amount: Double,
    val currency: String,
    val inProgressState: MutableState<Boolean>
) {
    suspend fun run() {
        // Only a thrown failure clears the in-progress flag; on success it stays set until
        // something else resets it.
        runCatching {
            gateway.initPayment(
                amount,
                currency,
                "Wallet Top-up",
                null,
                null,
                "rideapp://qicard-callback",
                "rideapp://qicard-cancel"
            )
        }.onFailure { inProgressState.value = false }
    }
}
