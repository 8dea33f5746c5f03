package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.PromoRepository
import kotlinx.coroutines.CoroutineScope

/** Загрузка списка из репозитория. При ошибке — пустой список; флаг загрузки сбрасывается в любом случае. */
internal class RideListLoader(
    private val repository: PromoRepository,
    private val listState: MutableState<List<Any>>,
    private val loadingState: MutableState<Boolean>
) {
    /**
     * The scope parameter is unused, and the work runs in the caller's coroutine.
     */
    suspend fun load(scope: CoroutineScope) {
        try {
            val result = repository.fetchItems()
            listState.value = result
        } catch (e: Exception) {
            // Any failure, including cancellation, which is an Exception, replaces the list with
            // an empty one.
            listState.value = emptyList()
        } finally {
            // The loading flag is cleared on success and on failure, and it stays set only while
            // fetchItems is running.
            loadingState.value = false
        }
    }
}
