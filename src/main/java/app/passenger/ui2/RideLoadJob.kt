/*
 * Fetches one ride by id and writes the result, or null if the fetch throws anything, into
 * rideState, which overwrites any previously loaded ride.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

class RideLoadJob(val rideService: RideRepository, val rideId: String, val rideState: MutableState<Ride?>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val ride = try {
            rideService.getRideById(rideId)
        } catch (e: Throwable) {
            null
        }
        rideState.value = ride
    }

}
