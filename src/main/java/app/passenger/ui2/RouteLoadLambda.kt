/*
 * Fetches a route on the IO dispatcher and maps the result into a RouteSummary; a null response
 * gives null.
 */
package app.passenger.ui2

import app.places.RouteClient
import app.places.RouteRequestLambda
import app.ride2.RouteSummary
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteLoadLambda(private val repository: RouteClient) {
    suspend operator fun invoke(origin: LatLng?, destination: LatLng, stops: List<LatLng>): RouteSummary? =
        withContext(Dispatchers.IO) {
            // origin may be null and is passed on unchanged.
            RouteRequestLambda(repository, origin, destination, stops).invoke()
        }?.let { RouteSummary(it.points, it.distanceMeters, it.durationSeconds, it.congestion) }
}
