package app.valvovik.payment

/**
 * State of the current ValvovikPaymentManager payment.
 */
enum class PaymentState {
    IDLE,
    INITIALIZING,
    PENDING,
    SUCCESS,
    FAILED,
    CANCELLED
}
