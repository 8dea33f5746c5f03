/*
 * Copies the given location into lastLocation only while the ride status is driverAssigned,
 * driverArrived or inProgress. A null status, a null location or an unchanged location leaves the
 * state untouched.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus

class RideLocationUpdater(
    private val rideStatus: RideStatus?,
    private val location: LatLng?,
    private val lastLocation: MutableState<LatLng?>
) {
    fun run() {
        val status = rideStatus
        if (status != RideStatus.driverAssigned && status != RideStatus.driverArrived && status != RideStatus.inProgress) return
        val loc = location ?: return
        if (loc != lastLocation.value) {
            lastLocation.value = loc
        }
    }
}
