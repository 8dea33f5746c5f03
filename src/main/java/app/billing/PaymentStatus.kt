package app.billing

/**
 * Status of the current FIB payment.
 */
enum class PaymentStatus {
    CREATING_PAYMENT,
    PENDING,
    PAID,
    FAILED,
    EXPIRED,
    CANCELLED,
    /** No payment yet (the screen's state before one is created). */
    IDLE
}
