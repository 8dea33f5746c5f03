package app.passenger.payment

/** A ZainCash payment's state under the name StatusUpdateLambda reads it. */
typealias PaymentStatus = app.valvovik.payment.PaymentState
