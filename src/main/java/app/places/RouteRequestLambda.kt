package app.places

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

// Tries Mapbox with traffic first, then OSRM, then the Google Directions API.
internal class RouteRequestLambda(
    private val client: RouteClient,
    private val origin: LatLng,
    private val destination: LatLng,
    private val waypoints: List<LatLng>
) : suspend (CoroutineScope) -> RouteResult? {
    /** The form the R8 callers build it in, with the suspend lambda's continuation (unused). */
    constructor(client: RouteClient, origin: LatLng, destination: LatLng, waypoints: List<LatLng>, continuation: kotlin.coroutines.Continuation<*>?) :
        this(client, origin, destination, waypoints)

    /**
     * Each provider call is wrapped in runCatching, so a thrown error moves on to the next
     * provider the same way a null result does; null is returned only when all of them fail.
     */
    override suspend fun invoke(scope: CoroutineScope): RouteResult? {
        // The Mapbox step runs only when the token literal is not blank; otherwise the chain
        // starts with OSRM.
        if (!"YOUR_MAPBOX_ACCESS_TOKEN".isBlank()) {
            val it = runCatching { client.fetchRoute(origin, destination, waypoints, true) }.getOrNull()
            if (it != null) {
                return it
            }
        }
        val it2 = runCatching { client.fetchRoute(origin, destination, waypoints, false) }.getOrNull()
        if (it2 != null) {
            return it2
        }
        return runCatching { client.fetchGoogleRoute(origin, destination, waypoints) }.getOrNull()
    }
}

/** The provider chain for a route that may have no origin yet: with none there is no route. */
internal fun RouteRequestLambda(client: RouteClient, origin: LatLng?, destination: LatLng, waypoints: List<LatLng>): suspend () -> RouteResult? =
    { origin?.let { kotlinx.coroutines.coroutineScope { RouteRequestLambda(client, it, destination, waypoints).invoke(this) } } }
