package app.valvovik.payment

/**
 * A ZainCash payment that could not be started or verified.
 */
class PaymentCreationException(message: String) : Exception(message)
