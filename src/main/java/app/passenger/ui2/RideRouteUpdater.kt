/*
 * Computes a route line and its distance and duration for a ride, and writes them into Compose
 * states. The ride status chooses which two points to route between and which pair of figures,
 * driver or trip, stays set; the other pair is cleared. A key built from rounded coordinates and
 * the status skips a new fetch when nothing has changed. The fetch runs on the IO dispatcher. A
 * failed fetch gives an empty result, but cancellation is rethrown.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import java.util.Arrays
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.places.RouteClient

class RideRouteUpdater(
    private val ride: Ride,
    private val driverLocation: LatLng?,
    private val pickupLocation: LatLng?,
    private val origin: LatLng?,
    private val driverDistanceKmState: MutableState<Double?>,
    private val driverDurationSecondsState: MutableState<Double?>,
    private val tripDistanceKmState: MutableState<Double?>,
    private val tripDurationSecondsState: MutableState<Double?>,
    private val routesState: MutableState<List<LatLng>>,
    private val selectedRouteIndexState: MutableState<Int?>,
    private val lastRouteKeyState: MutableState<String?>,
    private val routeRepository: RouteClient
){
    suspend operator fun invoke(scope: CoroutineScope) {
        val rideStatus = ride.status
        val isAssigned = rideStatus == RideStatus.driverAssigned || rideStatus == RideStatus.driverArrived

        val isInProgress = rideStatus == RideStatus.inProgress ||
                rideStatus == RideStatus.paymentRequested ||
                rideStatus == RideStatus.paymentConfirmed

        // Driver-leg figures are cleared for any status other than driverAssigned or
        // driverArrived, for example once the ride reaches inProgress.
        if (!isAssigned) {
            driverDistanceKmState.value = null
            driverDurationSecondsState.value = null
        }
        if (!isInProgress) {
            tripDistanceKmState.value = null
            tripDurationSecondsState.value = null
        }


        // Every branch starts at origin. Statuses outside the two groups get no end point, so they
        // always take the reset path below.
        val (startPoint, endPoint) = when (ride.status) {
            RideStatus.driverAssigned, RideStatus.driverArrived -> {
                origin to driverLocation
            }
            RideStatus.inProgress, RideStatus.paymentRequested, RideStatus.paymentConfirmed -> {
                origin to pickupLocation
            }
            else -> {
                origin to null
            }
        }


        // When a point is missing, the route, the selection and the key are all reset, so the next
        // call that has both points always fetches.
        if (startPoint == null || endPoint == null) {
            routesState.value = emptyList()
            selectedRouteIndexState.value = null
            lastRouteKeyState.value = null
            if (isAssigned) {
                driverDistanceKmState.value = null
                driverDurationSecondsState.value = null
            }

            if (isInProgress) {
                tripDistanceKmState.value = null
                tripDurationSecondsState.value = null
            }
            return@invoke
        }

        val potentiallyStaleValue = startPoint.latitude to startPoint.longitude

        val remaining = endPoint.latitude to endPoint.longitude

        // The key holds coordinates rounded to four decimals (about 11 m of latitude) plus the
        // status name, and Locale.US keeps the decimal separator a dot. For example,
        // 33.31520,44.36610 to 33.30000,44.40000 in driverAssigned gives
        // "33.3152,44.3661->33.3000,44.4000|driverAssigned". Moves smaller than the rounding
        // therefore do not refetch.
        val currentRouteKey = String.format(
            Locale.US,
            "%.4f,%.4f->%.4f,%.4f|%s",
            *Arrays.copyOf(arrayOf<Any>(
                potentiallyStaleValue.first, potentiallyStaleValue.second,
                remaining.first, remaining.second,
                rideStatus.name
            ), 5)
        )


        // The route for these points and this status is already shown.
        if (currentRouteKey == lastRouteKeyState.value) {
            return@invoke
        }

        // Any exception other than cancellation becomes a null result. Rethrowing
        // CancellationException lets the calling coroutine stop normally.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                routeRepository.fetchRoute(
                    start = startPoint,
                    end = endPoint,
                    waypoints = emptyList()
                )
            }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()

        val newRoutes = result?.routePoints.orEmpty()

        // A route needs at least two points to be drawn.
        val finalRoutes = if (newRoutes.size > 1) newRoutes else emptyList()

        routesState.value = finalRoutes
        // The selected index is kept only when there is a route that can be drawn.
        selectedRouteIndexState.value = if (finalRoutes.isNotEmpty() && result != null) result.selectedRouteIndex else null
        // The key is stored only when a route was drawn, so a failed fetch or a one-point result
        // is retried on the next call with the same points.
        lastRouteKeyState.value = if (finalRoutes.isEmpty()) null else currentRouteKey

        if (isAssigned) {
            // distanceMeters is converted to kilometres, so 2500 m gives 2.5. A failed fetch sets
            // both figures to null.
            driverDistanceKmState.value =  result?.let { it.distanceMeters / 1000.0 }
            driverDurationSecondsState.value = result?.durationSeconds
        }

        if (isInProgress) {
            tripDistanceKmState.value =  result?.let { it.distanceMeters / 1000.0 }
            tripDurationSecondsState.value = result?.durationSeconds
        }
    }
}
