package app.passenger.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the store call with the key as a coroutine step; the scope is not used.
 */
class StorageWriteTask(private val store: W.a4_2, private val key: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        W.a4_2.b(store, key)
    }
}
