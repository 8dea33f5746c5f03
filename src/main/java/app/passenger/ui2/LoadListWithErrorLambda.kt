/*
 * Loads the ride history for a query into a state, newest id first, or stores the failure's
 * localized message instead; loading is only ever cleared here, never set.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

class LoadListWithErrorLambda(
    private val repository: RideRepository,
    private val resultState: MutableState<List<Ride>?>,
    private val errorMessageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiverScope: CoroutineScope) {
        try {
            val list = repository.getRideHistory(query)
            // Ids 3, 7, 5 become 7, 5, 3; on failure the previous list stays in the state.
            val sorted = list.sortedByDescending { it.id }
            resultState.value = sorted
        } catch (ex: Exception) {
            errorMessageState.value = ex.localizedMessage
        } finally {
            loadingState.value = false
        }
    }
}
