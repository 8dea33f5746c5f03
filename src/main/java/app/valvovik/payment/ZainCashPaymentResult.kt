package app.valvovik.payment

/**
 * A verified ZainCash payment; status keeps the raw gateway string.
 */
data class ZainCashPaymentResult(
    val status: String,
    val orderId: String?,
    val transactionId: String?,
    val amount: Int?,
    val message: String?,
    val walletBalance: Double?
)
