/*
 * Sends a passenger cancel request for one ride, then clears a shared AtomicBoolean that marks a
 * cancel as in progress; the scope argument is not used.
 */
package app.passenger.ui2

import app.ride.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

class RideCancelAction(private val inProgress: AtomicBoolean, private val rideRepository: RideRepository, private val ride: Ride, private val authToken: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
                    try {
                        // Failures of the cancel request are swallowed; the flag is always cleared.
                        runCatching {
                            // The literal "passenger" is passed as the third argument alongside
                            // the ride id and token.
                            rideRepository.cancelRide(ride.id, authToken, "passenger")
                        }
                    } finally {
                        // Being in finally, the flag is cleared on every exit path, including when
                        // the coroutine is cancelled.
                        inProgress.set(false)
                    }
    }
}
