package app.payment

/** The card payment whose number InputActionHandler's card entry formats (CardNumberChange's viewModel). */
typealias CardEntry = app.valvovik.payment.PaymentProcessor
