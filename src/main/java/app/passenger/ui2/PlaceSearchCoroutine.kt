/*
 * Runs one place-autocomplete lookup against the Compose state it is given. When no location role
 * is set or the query is blank, it clears the results. Otherwise it waits 250 ms, queries the
 * places client with a bias point and the session token, and publishes the results only if the
 * query text has not changed in the meantime.
 */
package app.passenger.ui2

import app.places.PlacesClient
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

internal class PlaceSearchCoroutine(
    private val placeSearchRepository: PlacesClient,
    private val sessionState: MutableState<LocationRole?>,
    private val queryState: MutableState<String>,
    private val resultsState: MutableState<List<PlacePrediction>>,
    private val pickupLocationState: MutableState<LatLng?>,
    private val dropLocationState: MutableState<LatLng?>,
    private val currentLocationState: MutableState<LatLng?>,
    private val sessionTokenState: MutableState<Any?>
) {
    suspend fun search() {
        if (sessionState.value == null || queryState.value.isBlank()) {
            resultsState.value = emptyList()
            return
        }
        // The query and bias point are read after this wait, so edits made during it are included.
        delay(250L)
        val currentQuery = queryState.value.trim()
        // The bias falls back from pickup to drop to the device location, and is null when all
        // three are null.
        val biasPoint = pickupLocationState.value
            ?: dropLocationState.value
            ?: currentLocationState.value
        // A failed lookup counts as no matches rather than leaving the earlier results.
        val places = try {
            placeSearchRepository.autocomplete(currentQuery, biasPoint, sessionTokenState.value)
        } catch (e: Exception) {
            emptyList()
        }
        // Results of an outdated query are dropped.
        if (queryState.value.trim() == currentQuery) {
            resultsState.value = places
        }
    }
}
