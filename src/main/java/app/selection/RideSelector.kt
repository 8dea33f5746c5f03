package app.selection

import app.passenger.ui2.RideFlowCoordinator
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

    /** The one ride a refresh loaded (LoadRideAction, RideStream), picked by the same rule. */
    fun select(ride: Ride?): Ride? = select(listOfNotNull(ride))
}
