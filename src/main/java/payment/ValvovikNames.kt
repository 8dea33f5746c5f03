package payment

/** The Valvovik payment under the names its pay sheet (PaymentStatusContent) imports. */
typealias PaymentManager = app.valvovik.payment.ValvovikPaymentManager

typealias PaymentResult = app.valvovik.payment.ValvovikPaymentResult

/** A ride's ZainCash payment under way, by its transaction id (FetchWithRetryLambda's pending state; guess). */
typealias ZainCashRideIntent = String
