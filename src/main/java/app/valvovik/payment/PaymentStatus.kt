package app.valvovik.payment

/** The card payment status (cardpay.CardPaymentState, the name its when-mapping table reads). */
typealias PaymentStatus = cardpay.CardPaymentState
