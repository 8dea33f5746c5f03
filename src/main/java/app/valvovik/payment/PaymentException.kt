package app.valvovik.payment

/**
 * A payment request the client refuses or a server reply it cannot read.
 */
class PaymentException(message: String) : Exception(message)
