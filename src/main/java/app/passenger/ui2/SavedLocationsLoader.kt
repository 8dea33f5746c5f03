/*
 * Loads the user's saved locations for query into Compose state, reports a failure as its
 * localized message, and always clears the loading flag.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import com.seltetix.core.models.SavedLocation

class SavedLocationsLoader(
    private val repository: UserRepository,
    private val savedLocations: MutableState<List<SavedLocation>>,
    private val errorMessage: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val query: String?,
) {
    suspend fun load() {
        try {
            // A missing user or a null list gives an empty list.
            savedLocations.value = repository.getUser(query)?.savedLocations.orEmpty()
        } catch (e: Exception) {
            errorMessage.value = e.localizedMessage
        } finally {
            loadingState.value = false
        }
    }
}
