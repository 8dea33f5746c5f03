/*
 * Reads the current ride and writes its fare into fareState; when there is no ride, fareState is
 * left unchanged.
 */
package app.passenger.ui2

import com.seltetix.core.models.Ride
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class RideFareCollector(
    private val rideState: MutableState<Ride?>,
    private val fareState: MutableState<Double?>
) {
    suspend fun CoroutineScope.collectFare() {
        val ride = this@RideFareCollector.rideState.value ?: return
        // The offered fare wins over the estimate. For example, an estimate of 800 with no offer
        // gives 1000.
        val fare = (ride.offeredFare ?: ride.estimatedFare).coerceAtLeast(1000.0)
        this@RideFareCollector.fareState.value = fare
    }
}
