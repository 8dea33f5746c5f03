/*
 * Loads a passenger's notifications as a suspend callback. It runs the prepare step with the
 * passenger id, then fetches notifications from the repository into listState. Any exception
 * becomes a message in errorState, and loadingState is set to false on every exit.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.NotificationRepository
import kotlinx.coroutines.CoroutineScope

class LocationFetchTask(
    private val prepare: suspend (String) -> Unit,
    private val passengerId: String,
    private val repository: NotificationRepository,
    private val defaultMessage: String,
    private val listState: MutableState<List<NotificationDto>>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If prepare throws, the fetch is skipped and listState keeps its previous value.
            prepare(passengerId)
            listState.value = repository.fetchNotifications(passengerId)
        } catch (error: Exception) {
            // Permission errors show the default message instead of the raw one
            val declined = error.localizedMessage.orEmpty().contains("PERMISSION_DENIED", ignoreCase = true)
            // A null localizedMessage also falls back to defaultMessage.
            errorState.value = if (declined) defaultMessage else error.localizedMessage ?: defaultMessage
        } finally {
            // Runs after both success and failure, so the loading flag is cleared either way.
            loadingState.value = false
        }
    }
}
