package app.payment

/** The Valvovik payment manager under the name its app.payment callers use (RetryLoopSuspendLambda, UserCancelledCollector, LoginSubmitCoroutine). */
typealias PaymentManager = app.valvovik.payment.ValvovikPaymentManager
