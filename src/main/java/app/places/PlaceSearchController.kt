package app.places

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.passenger.ui2.LocationRole
import app.passenger.ui2.PlacePrediction
import app.passenger.ui2.PlaceSearchCoroutine
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

/**
 * The place search of the logistics location picker: the point being searched for (null while the
 * picker is closed), the typed query and its predictions. PlaceSearchCoroutine runs each search on
 * the places client.
 */
class PlaceSearchController(val client: PlacesClient) {
    val role: MutableState<LocationRole?> = mutableStateOf(null)
    val query: MutableState<String> = mutableStateOf("")
    val results: MutableState<List<PlacePrediction>> = mutableStateOf(emptyList())
    private val sessionToken: MutableState<Any?> = mutableStateOf(UUID.randomUUID().toString())

    /** Starts a new search for [forRole] with an empty query. */
    fun open(forRole: LocationRole) {
        role.value = forRole
        query.value = ""
        results.value = emptyList()
        sessionToken.value = UUID.randomUUID().toString()
    }

    fun close() {
        role.value = null
        query.value = ""
        results.value = emptyList()
    }

    suspend fun search(pickup: MutableState<LatLng?>, drop: MutableState<LatLng?>, current: MutableState<LatLng?>) {
        PlaceSearchCoroutine(client, role, query, results, pickup, drop, current, sessionToken).search()
    }
}
