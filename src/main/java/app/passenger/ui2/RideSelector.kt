package app.passenger.ui2

import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus

/**
 * Picks the passenger's current ride among their newest rides (ActiveRideLoader): the newest that
 * is searching, under way, or completed and not yet rated or skipped (as RideRepository.getRecentRides
 * counts them); a cancelled ride only while it is the active one, so its cancellation is told once.
 */
class RideSelector {
    fun select(rides: List<Ride>): Ride? {
        val activeId = RideFlowCoordinator.activeRideFlow.value?.id
        return rides.filter { ride ->
            when (ride.status) {
                RideStatus.completed -> ride.rating == null && ride.ratingSkipped != true
                RideStatus.cancelled -> ride.id == activeId
                else -> true
            }
        }.maxByOrNull { it.createdAt }
    }
}

/** A ride that is not over yet (neither completed nor cancelled). */
fun isRideActive(ride: Ride): Boolean = ride.status != RideStatus.completed && ride.status != RideStatus.cancelled

/** A loaded ride replaces the current one when it is another ride, or the same ride changed. */
fun shouldReplaceRide(current: Ride?, candidate: Ride): Boolean =
    current == null || RideFlowCoordinator.describeRide(current) != RideFlowCoordinator.describeRide(candidate)
