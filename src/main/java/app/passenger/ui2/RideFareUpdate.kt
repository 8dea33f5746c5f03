/*
 * Sends the current fare of a ride to the repository from a coroutine, then marks the update
 * finished and clears the shared in-progress flag.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride
import app.ride.RideRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

class RideFareUpdate(
    private val inProgress: AtomicBoolean,
    private val rideRepository: RideRepository,
    private val ride: Ride,
    private val fareState: MutableState<Double>,
    private val isUpdating: MutableState<Boolean>,
    private val completedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A failed update is ignored; the states below are set either way
            runCatching {
                // The estimated fare is raised to at least 1000.0, so 750.0 is sent as 1000.0
                // while 1200.0 is sent unchanged.
                rideRepository.updateRideFare(
                    ride.id,
                    fareState.value,
                    ride.estimatedFare.coerceAtLeast(1000.0),
                    ride.isUrgent,
                    ride.urgencyFee
                )
            }
            isUpdating.value = false
            completedState.value = true
        } finally {
            // Cleared in finally so another update can start even when the body throws.
            inProgress.set(false)
        }
    }
}
