package app.passenger.ui2

import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus

/** The ride selector under the name ui2's ride files give it. */
typealias RideSelector = app.selection.RideSelector

/** A ride that is not over yet (neither completed nor cancelled). */
fun isRideActive(ride: Ride): Boolean = ride.status != RideStatus.completed && ride.status != RideStatus.cancelled

/** A loaded ride replaces the current one when it is another ride, or the same ride changed. */
fun shouldReplaceRide(current: Ride?, candidate: Ride): Boolean =
    current == null || RideFlowCoordinator.describeRide(current) != RideFlowCoordinator.describeRide(candidate)
