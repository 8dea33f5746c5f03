package app.ride

/** A task's success result, handed on by SuccessForwarder's kind 1. */
fun interface Callback2 {
    fun invoke(result: Any?)
}
