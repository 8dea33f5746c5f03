/*
 * Fetches a route between two points with no waypoints and publishes its polyline, distance and
 * duration to Compose states.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.places.RouteClient
import com.google.android.gms.maps.model.LatLng

suspend fun RouteInfoLoader(
    origin: LatLng,
    destination: LatLng,
    routeRepository: RouteClient,
    routeState: MutableState<List<LatLng>?>,
    distanceState: MutableState<Int?>,
    durationState: MutableState<Int?>
) {
    val routeResult = try {
        routeRepository.fetchRoute(origin, destination, emptyList())
    } catch (e: Throwable) {
        null
    }
    // When the fetch throws, the route becomes a straight two-point segment, so the map still has
    // a line to draw.
    routeState.value = routeResult?.points ?: listOf(origin, destination)
    // distanceState gets distanceMeters and durationState gets durationSeconds. Both are null when
    // the lookup fails.
    distanceState.value = routeResult?.distanceMeters
    durationState.value = routeResult?.durationSeconds
}
