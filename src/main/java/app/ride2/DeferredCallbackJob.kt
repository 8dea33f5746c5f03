/*
 * Invokes the callback on each run() unless skipCallback is true.
 */
package app.ride2

class DeferredCallbackJob(private val skipCallback: Boolean, private val callback: () -> Unit) {
    suspend fun run() {
        if (!skipCallback) callback()
    }
}
