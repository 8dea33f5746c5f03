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
) : app.checkout.PaymentResult {
    /** Whether the gateway's status says paid, in the words verifyPayment reads as SUCCESS. */
    val isSuccess: Boolean
        get() = status.trim().lowercase() in setOf("success", "succeeded", "completed", "paid", "approved", "captured", "ok", "done", "1", "true")

    val amountIqd: Int?
        get() = amount
}
