package app.ride

/**
 * What a wallet payment of a ride answers: the new balance and the transaction id, each absent when
 * the server leaves it out.
 */
data class WalletPaymentResult(
    val newBalance: Double?,
    val transactionId: String?
)
