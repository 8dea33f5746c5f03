/*
 * Sends the passenger's current coordinates for the given ride to the repository, and any
 * exception the call throws is caught and dropped.
 */
package app.passenger.ui2

import android.location.Location
import app.ride.RideRepository
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride

suspend fun RideLocationUpdater2(
    rideService: RideRepository,
    ride: Ride,
    location: Location
) {
    runCatching {
        rideService.updatePassengerLocation(
            ride.id,
            Coordinate(location.latitude, location.longitude)
        )
    }
}
