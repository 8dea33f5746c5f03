package app.valvovik.payment

/**
 * A QiCard order as qicardInitPayment answers it; checkoutUrl is the gateway's payment page.
 */
data class QiCardPaymentResponse(
    @JvmField val orderId: String?,
    @JvmField val checkoutUrl: String?
)
