/*
 * Finds the held ride whose id matches rideId and makes it the selected ride. The primary ride is
 * checked first, so if both ids match, the primary one wins.
 */
package app.passenger.ui2

import com.seltetix.core.models.Ride
import androidx.compose.runtime.MutableState

internal class SelectRideCoroutine(
    private val rideId: String,
    private val primaryRideState: MutableState<Ride?>,
    private val secondaryRideState: MutableState<Ride?>,
    private val selectedRideState: MutableState<Ride?>
) {
    fun run() {
        val ride = if (primaryRideState.value?.id == rideId) {
            primaryRideState.value
        } else if (secondaryRideState.value?.id == rideId) {
            secondaryRideState.value
        } else {
            null
        }
        // When neither ride matches, the previous selection stays as it was and is not cleared.
        if (ride != null) selectedRideState.value = ride
    }
}
