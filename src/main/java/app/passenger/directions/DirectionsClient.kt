package app.passenger.directions

import app.places.RouteClient
import app.places.RouteResult
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The route between two points (its line, duration and length) from the routing service, or null. */
class DirectionsClient(private val apiKey: String) {
    suspend fun fetchRoute(origin: LatLng, destination: LatLng): RouteResult? = withContext(Dispatchers.IO) {
        runCatching { RouteClient(apiKey).fetchRoute(origin, destination, emptyList(), false) }.getOrNull()
    }
}
