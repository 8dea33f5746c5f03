package app.passenger.route

/** The airport form's coroutine scope under the name its submit button (RideFormContent) takes it by. */
typealias RouteStateHolder = kotlinx.coroutines.CoroutineScope
