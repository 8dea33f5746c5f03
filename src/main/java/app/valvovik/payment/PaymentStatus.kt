package app.valvovik.payment

/**
 * Card payment status: PaymentProcessor's Areeba steps and QiCardPaymentManager's order states.
 */
enum class PaymentStatus {
    IDLE,
    TOKENIZING,
    PROCESSING,
    AUTHENTICATING_3DS,
    APPROVED,
    DECLINED,
    PENDING,
    COMPLETED,
    FAILED,
    CANCELLED,
    EXPIRED
}
