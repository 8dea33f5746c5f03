package app.passenger.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Writes null only when the value is non-null, so an already-cleared state is left untouched.
 */
fun clearPendingState() {
    if (HostHolder.hostState.value != null) {
        HostHolder.hostState.value = null
    }
}

/**
 * The add-money screen's start effect (RideMapContent kind 0 launches it once) as a suspend lambda:
 * clearPendingState.
 */
class ClearPendingState(private val kind: Int, private val continuation: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        clearPendingState()
        return Unit
    }
}
