package app.valvovik.payment

/**
 * Status of the current FIB payment.
 */
enum class PaymentStatus4 {
    CREATING_PAYMENT,
    PENDING,
    PAID,
    FAILED,
    EXPIRED,
    CANCELLED,
    /** No payment yet (the screen's state before one is created). */
    IDLE
}
