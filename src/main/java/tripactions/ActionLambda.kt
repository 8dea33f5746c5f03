package tripactions

/**
 * The ride sheet's deferred click actions (RideScreenContent3: the trusted contact's SMS share,
 * kind 2; the date picker's confirm, kind 13; the payment sheets' reset and close, kinds 15 and
 * 18) are DeferredAction's kinds of the same numbers.
 */
typealias ActionLambda = app.passenger.ui.DeferredAction
