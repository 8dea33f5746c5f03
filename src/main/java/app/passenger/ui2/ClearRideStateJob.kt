/*
 * Skips rating for a ride, marks the active ride as rating-skipped, clears the completed and
 * active ride state and re-enables ride search.
 */
package app.passenger.ui2

import app.ride.RideRepository

class ClearRideStateJob(private val repository: RideRepository, private val rideId: String) {

    suspend fun run() {
        // runCatching makes sure the local state is cleared even if the repository call fails.
        runCatching { repository.skipRating(rideId) }
        RideFlowCoordinator.activeRideFlow.value?.copy(rating = null, comment = null, ratingSkipped = true)?.let { RideFlowCoordinator.updateActiveRide(it) }
        RideFlowCoordinator.completedRideState.value = null
        RideFlowCoordinator.updateActiveRide(null)
        RideFlowCoordinator.setRideSearchActive()
    }
}
