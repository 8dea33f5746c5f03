package app.valvovik.payment

/**
 * State of the current gateway payment (ValvovikPaymentManager; ZainCash as PaymentStatus2).
 */
enum class PaymentState {
    IDLE,
    INITIALIZING,
    PENDING,
    SUCCESS,
    FAILED,
    CANCELLED
}
