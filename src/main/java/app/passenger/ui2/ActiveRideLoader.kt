/*
 * Keeps ActiveRideStore in line with the user's rides: first from one snapshot of recent rides,
 * then from each emission of the user's ride update stream. Each batch is narrowed to one ride by
 * the RideSelector. A selected ride is stored only when shouldReplaceRide accepts it. When nothing
 * is selected, null is stored only if the store is empty or its ride no longer passes
 * isRideActive. Without a userId nothing happens.
 */
package app.passenger.ui2

import app.ride.RideRepository

class ActiveRideLoader(
    private val rideRepository: RideRepository,
    private val rideFilter: RideSelector,
    private val userId: String?
) {
    suspend fun load() {
        val userId = userId ?: return
        // A failed snapshot fetch or selection is skipped quietly, and the update subscription
        // below still starts.
        val recentResult =
            runCatching { rideRepository.getRecentRidesSnapshot(userId) }
                .map { recents -> rideFilter.select(recents) }

        if (recentResult.isSuccess) {
            val selectedRide = recentResult.getOrThrow()
            val currentActive = ActiveRideStore.activeRide.value
            val shouldUpdate =
                if (selectedRide != null) {
                    shouldReplaceRide(current = currentActive, candidate = selectedRide)
                } else {
                    currentActive == null || !isRideActive(currentActive)
                }
            if (shouldUpdate) {
                ActiveRideStore.setActiveRide(selectedRide)
            }
        }

        // collect suspends for as long as the stream runs, so load does not return before then.
        rideRepository.userRideUpdates(userId)
            .collect { rides ->
                val refreshedRide = rideFilter.select(rides)
                val currentActive = ActiveRideStore.activeRide.value
                val shouldUpdate =
                    if (refreshedRide != null) {
                        shouldReplaceRide(current = currentActive, candidate = refreshedRide)
                    } else {
                        currentActive == null || !isRideActive(currentActive)
                    }
                if (shouldUpdate) {
                    ActiveRideStore.setActiveRide(refreshedRide)
                }
            }
    }
}
