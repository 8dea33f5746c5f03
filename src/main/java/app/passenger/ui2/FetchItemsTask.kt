/*
 * Saves a user's location list through the repository, then reports either the list or the failure
 * message to state.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository

private suspend fun fetchItems(
    repository: UserRepository,
    id: String,
    items: ArrayList<Any>,
    itemsState: MutableState<ArrayList<Any>?>,
    errorState: MutableState<String?>
) {
    try {
        repository.updateSavedLocations(id, items)
        // Runs only if the update did not throw.
        itemsState.value = items
    } catch (e: Exception) {
        errorState.value = e.localizedMessage
    }
}
