package app.ui.lambda

/** A picker that a chosen index is handed to (PickRandomSuspendLambda's). */
typealias ScopeWrapper = suspend (Int) -> Unit
