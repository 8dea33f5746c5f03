/*
 * Runs the stored action directly when run is called, from within a suspending call.
 */
package app.passenger.ui2

class InvokeActionCoroutine(
    val action: () -> Unit
) {
    suspend fun run() {
        action()
    }
}
