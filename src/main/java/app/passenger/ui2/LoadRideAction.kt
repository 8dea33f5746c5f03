/*
 * Fetches the ride for one id with getRecentRides and, when StringUtils reports a change from the
 * coordinator's active ride, publishes the selector's pick as the new active ride. It runs as a
 * coroutine block.
 */
package app.passenger.ui2

import app.passenger.RideSelector
import app.payment.StringUtils
import app.ride.RideRepository
import com.seltetix.core.models.Ride

class LoadRideAction(
    val rideRepository: RideRepository,
    val rideMapper: RideSelector,
    val rideId: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Launched as a coroutine's block (PaymentLifecycleObserver). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadRide()

    suspend fun loadRide() {
        val ride = try {
            rideRepository.getRecentRides(rideId)
        } catch (e: Throwable) {
            // A failed fetch ends the load with the active ride untouched.
            return
        }

        val activeRide = RideFlowCoordinator.activeRideFlow.value
        val hasExternalUpdate = if (ride != null) {
            StringUtils.isChanged(activeRide, ride)
        } else {
            // With nothing fetched, the selector still gets null when no ride is active.
            activeRide == null || !StringUtils.isActive(activeRide)
        }
        if (hasExternalUpdate) {
            RideFlowCoordinator.updateActiveRide(rideMapper.select(ride))
        }

    }
}
