package app.passenger.ui2

import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus

/**
 * Calls [onDriverAssigned] once the ride has a driver; for the first status it waits briefly and
 * then checks again whether a driver has been assigned.
 */
suspend fun watchRideAssignment(ride: Ride, onDriverAssigned: () -> Unit) {
    // Statuses from driverAssigned through waiting all count as having a driver.
    when (ride.status) {
        RideStatus.pickup -> {
            // The status is read again after 700 ms; if ride is not updated in place, this second
            // check sees the same pickup value.
            kotlinx.coroutines.delay(700L)
            if (ride.status == RideStatus.driverAssigned) onDriverAssigned()
        }
        RideStatus.driverAssigned, RideStatus.driverArriving, RideStatus.driverArrived,
        RideStatus.waiting -> onDriverAssigned()
        else -> Unit
    }
}
