package app.passenger.ui2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SnackbarHostState

/**
 * Runs the store call with the key as a coroutine step; the scope is not used.
 */
class StorageWriteTask(private val store: SnackbarHostState, private val key: String) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches it in (ResetSearchAction); the continuation is unused. */
    constructor(store: SnackbarHostState, key: String, completion: kotlin.coroutines.Continuation<*>?) : this(store, key)

    override suspend operator fun invoke(scope: CoroutineScope) {
        store.showSnackbar(key)
    }
}
