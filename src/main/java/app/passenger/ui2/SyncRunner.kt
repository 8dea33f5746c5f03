package app.passenger.ui2

import androidx.compose.material3.SnackbarHostState
import helpers.SyncHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one sync for the given user key.
 */
class SyncRunner(
    private val syncHelper: SyncHelper,
    private val userKey: String
) : suspend (CoroutineScope) -> Unit {
    /** Set by LocationRequestAction's form: the message it shows in place of a sync. */
    private var snackbarTask: RideSyncLoader? = null

    /** LocationRequestAction's form: a snackbar host and its message, with kotlinc's completion. */
    constructor(state: SnackbarHostState, message: String, completion: Continuation<*>?) : this(SyncHelper(), message) {
        snackbarTask = RideSyncLoader(state, message, completion)
    }

    /** As a launched block: the snackbar form shows its message; the sync form runs its sync. */
    override suspend fun invoke(scope: CoroutineScope) {
        val task = snackbarTask
        if (task != null) task.invoke(scope) else invoke()
    }

    suspend operator fun invoke() {
        syncHelper.sync(userKey)

    }
}
