package cardpay

/**
 * Card payment status: PaymentProcessor's Areeba steps and QiCardPaymentManager's order states.
 */
enum class CardPaymentState {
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
