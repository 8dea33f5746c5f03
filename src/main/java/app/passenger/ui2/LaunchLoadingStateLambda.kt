/*
 * Raises a loading flag and starts a ride fetch in the stored scope rather than the receiver
 * scope, so invoke returns at once and the fetch is not tied to the caller.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.seltetix.core.repo.MapRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchLoadingStateLambda(
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val mapRepository: MapRepository,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiverScope: CoroutineScope) {
        loadingState.value = true
        scope.launch {
            try {
                loadingState.value = mapRepository.currentRides().isEmpty()
                errorState.value = null
            } catch (ex: Exception) {
                errorState.value = ex.message
            } finally {
                // Runs after success or failure, so loading always ends false.
                loadingState.value = false
            }
        }
    }
}
