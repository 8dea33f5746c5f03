package app.passenger.profile

/** The untyped states RideEffectLambda's slots hold, under the plain names its casts use. */
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias State = androidx.compose.runtime.State<Any?>

/** A state's value read as the profile's compiled effects read it (first.getValue()). */
internal fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
