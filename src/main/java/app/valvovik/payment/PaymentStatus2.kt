package app.valvovik.payment

/**
 * State of the current ZainCash payment.
 */
enum class PaymentStatus2 {
    IDLE,
    INITIALIZING,
    PENDING,
    SUCCESS,
    FAILED,
    CANCELLED
}
