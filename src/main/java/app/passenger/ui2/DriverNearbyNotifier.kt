/*
 * Gives one haptic pulse and one toast when the driver is within 1000 metres of the pickup point,
 * but only while the ride is driverAssigned or driverArrived. nearbyFlag makes it fire once: it is
 * checked first and set true on the first hit, so later calls return early. The CoroutineScope
 * argument is not used.
 */
package app.passenger.ui2

import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

class DriverNearbyNotifier(
    val pickupLocation: com.google.android.gms.maps.model.LatLng?,
    val ride: Ride,
    val driverLocation: com.google.android.gms.maps.model.LatLng,
    val notifier: androidx.compose.ui.hapticfeedback.HapticFeedback,
    val context: android.content.Context,
    val nearbyFlag: androidx.compose.runtime.MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val ACTIVE = AppConstants2.TOPT
        if (nearbyFlag.value) return
        val pl = pickupLocation ?: return
        if (ride.status != RideStatus.driverAssigned && ride.status != RideStatus.driverArrived) return
        val dist = FloatArray(1)
        android.location.Location.distanceBetween(
            pl.latitude, pl.longitude,
            driverLocation.latitude, driverLocation.longitude,
            dist
        )
        // distanceBetween writes the distance in metres into dist[0]. For example, 950.0 triggers
        // the alert and 1000.5 does not.
        if (dist[0] <= 1000) {
            nearbyFlag.value = true
            notifier.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
            android.widget.Toast.makeText(context, context.getString(R.string.passenger_active_driver_nearby), android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
