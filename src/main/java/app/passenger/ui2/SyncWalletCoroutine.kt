package app.passenger.ui2

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SyncWalletCoroutine(
    val store: SnackbarHostState,
    val phone: String,
) : suspend (CoroutineScope) -> Unit {
    /** SeniorModeHandler kind 0's form: the snackbar's text with the task's continuation slot. */
    constructor(store: SnackbarHostState, phone: String, continuation: Continuation<*>?) : this(store, phone)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Suspends until the snackbar is dismissed or times out.
     */
    suspend fun run() {
        store.showSnackbar(phone)
    }
}
