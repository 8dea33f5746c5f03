/*
 * Handles location updates during a ride. Each update refreshes the speed state, and at throttled
 * intervals a coroutine is launched with the latest location for the given ride. The throttle
 * timestamp lives in a shared Ref, so it persists across callbacks and is visible to whoever
 * created it.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class SpeedLocationCallback(
    private val lastTimestamp: Ref.LongRef,
    private val scope: CoroutineScope,
    private val speedState: MutableState<Double?>,
    private val rideRepository: RideRepository,
    private val ride: Ride
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation
        // Speed arrives in m/s; 3.6 converts it to km/h.
        val speedKph = location?.speed?.toDouble()?.times(3.6)?.coerceAtLeast(0.0)
        speedState.value = speedKph

        if (location != null) {
            val now = System.currentTimeMillis()
            // Location is pushed to the ride at most once every 10 seconds.
            if (now - lastTimestamp.element >= 10_000L) {
                // The timestamp is stored before launching, so another fix arriving within 10
                // seconds is skipped even if the launched work has not finished.
                lastTimestamp.element = now
                scope.launch(
                    block = { RideLocationUpdater2(
                        rideService = rideRepository,
                        ride = ride,
                        location = location
                    ) }
                )
            }
        }
    }
}
