package app.credentials

/** A task's success result, handed on by SuccessForwarder's kinds 2 to 5. */
fun interface ResultCallback {
    fun invoke(result: Any?)
}
