package app.valvovik.payment

/**
 * A FIB payment as fibCreatePayment answers it: paymentLink opens it in the FIB app and
 * paymentCode is the code the user may type there instead. The payment screens call it a session
 * (id) and its details FibPaymentInfo (transactionId).
 */
data class PaymentResponse(
    @JvmField val paymentId: String?,
    @JvmField val paymentLink: String? = null,
    @JvmField val paymentCode: String? = null,
) {
    val id: String? get() = paymentId
    val transactionId: String? get() = paymentId
}
