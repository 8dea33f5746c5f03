package app.valvovik.payment

/** State of the current ZainCash payment: the same states as the other gateways' PaymentState. */
typealias PaymentStatus2 = PaymentState
