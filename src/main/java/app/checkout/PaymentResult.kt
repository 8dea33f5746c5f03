package app.checkout

/** A gateway payment's result as the payment success content shows it (ScreenComposable kind 16); the ZainCash result is one. */
interface PaymentResult
