package app.valvovik.payment

/**
 * A FIB payment as fibCreatePayment answers it.
 */
data class PaymentResponse(
    @JvmField val paymentId: String?
)
