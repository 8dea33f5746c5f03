package app.valvovik.payment

/**
 * A QiCard order as qicardInitPayment answers it; checkoutUrl is the gateway's payment page.
 */
data class QiCardPaymentResponse(
    @JvmField val orderId: String?,
    @JvmField val checkoutUrl: String?,
    @JvmField val redirectUrl: String? = null,
    @JvmField val fallbackUrl: String? = null,
) {
    /** The names the QiCard screen reads it by (its session): the order and its payment page. */
    val id: String? get() = orderId
    val paymentUrl: String? get() = checkoutUrl
}
