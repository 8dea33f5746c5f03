/*
 * Fetches autocomplete suggestions for the query and writes them into the shared results state, or
 * clears that state when no place is selected or the query is blank.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.places.PlaceSearchRepository
import com.google.android.gms.maps.model.LatLng

class PlaceSearchLoader(
    private val repository: PlaceSearchRepository,
    private val selectedPlace: MutableState<Any?>,
    private val queryState: MutableState<String>,
    private val resultsState: MutableState<List<Any>>,
    private val userLocation: MutableState<LatLng?>,
    private val lastLocation: MutableState<LatLng?>,
    private val defaultLocation: MutableState<LatLng?>,
    private val regionState: State<String?>
) {
    suspend fun load() {
        if (selectedPlace.value == null || queryState.value.isBlank()) {
            resultsState.value = emptyList()
            return
        }
        kotlinx.coroutines.delay(250)
        val q = queryState.value.trim()
        // The bias falls back from the user's position to the last known location, then to the
        // default, and may end up null.
        val bias = userLocation.value ?: lastLocation.value ?: defaultLocation.value
        val results = try {
            repository.autocomplete(q, bias, regionState.value)
        } catch (e: Exception) {
            emptyList()
        }
        // Results are stored only if the trimmed query is unchanged after the pause and lookup, so
        // answers for older text are dropped.
        if (queryState.value.trim() == q) resultsState.value = results
    }
}
