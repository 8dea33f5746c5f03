package payment

/** The Valvovik payment under the names its pay sheet (PaymentStatusContent) imports. */
typealias PaymentManager = app.valvovik.payment.ValvovikPaymentManager

typealias PaymentResult = app.valvovik.payment.ValvovikPaymentResult
