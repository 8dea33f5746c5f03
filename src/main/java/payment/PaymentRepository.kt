package payment

/** The payment repository LoadStringTask verifies a returned order with: the QiCard manager. */
typealias PaymentRepository = app.valvovik.payment.QiCardPaymentManager
