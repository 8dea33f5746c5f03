/*
 * Cancels a ride by cancelling its shipment through LogisticsRepository for the fixed userId.
 */
package app.passenger.ui2

import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Ride
import app.ride.LogisticsRepository
import app.ride.RideRepository

/**
 * Ride repository that sends cancellations on behalf of the given user.
 */
class CancellationRequestHandler(val userId: String) : RideRepository() {
    val rideApi = LogisticsRepository()

    override suspend fun cancelRide(rideId: String,
        shipmentId: String,
        cancelledBy: String,
        cancellationFee: Double?
    ) {
        // Case and outer spaces are ignored. For example, " Admin " maps to system, and any other
        // value, empty included, maps to passenger.
        val normalized = cancelledBy.trim().lowercase()
        val source =
            when (normalized) {
                "driver" -> CancellationSource.driver
                "system", "admin" -> CancellationSource.system
                else -> CancellationSource.passenger
            }
        // rideId and cancellationFee are not sent.
        rideApi.cancelShipment(userId, shipmentId, source)
    }

    /**
     * Hands back the same ride without doing any work.
     */
    override suspend fun confirmPayment(ride: Ride): Ride {
        return ride
    }
}
