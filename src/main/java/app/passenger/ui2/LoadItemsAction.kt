package app.passenger.ui2

import app.ride.NotificationRepository
import androidx.compose.runtime.MutableState

/**
 * Loads the list for [query] into [itemsState]. On failure it reports [fallbackMessage] for permission errors,
 * otherwise the error's message, and it always clears [loadingState].
 */
class LoadItemsAction(
    val repository: NotificationRepository,
    val query: String,
    val fallbackMessage: String,
    val itemsState: MutableState<List<*>>,
    val errorState: MutableState<String>,
    val loadingState: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The load as a coroutine's block (PaymentSubmitAction launches it, with no completion of its own). */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        repository: NotificationRepository, query: String, fallbackMessage: String, itemsState: MutableState<List<*>>,
        errorState: MutableState<String>, loadingState: MutableState<Boolean>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this(repository, query, fallbackMessage, itemsState, errorState, loadingState)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    /**
     * The loading flag is cleared in finally, so it drops on success, on failure and when the
     * coroutine is cancelled.
     */
    suspend fun load() {
        try {
            itemsState.value = repository.fetchNotifications(query)
        } catch (e: Exception) {
            errorState.value =
                if (e.localizedMessage?.contains("PERMISSION_DENIED", ignoreCase = true) == true) {
                    fallbackMessage
                } else {
                    e.localizedMessage ?: fallbackMessage
                }
        } finally {
            loadingState.value = false
        }
    }
}
