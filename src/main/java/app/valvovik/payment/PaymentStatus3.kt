package app.valvovik.payment

/** The Areeba card payment status (PaymentStatus) under the name the card form's code uses. */
typealias PaymentStatus3 = PaymentStatus
