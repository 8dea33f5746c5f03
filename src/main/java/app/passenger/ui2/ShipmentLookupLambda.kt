/*
 * Writes an SOS event that links the current ride flow id, the latest active shipment for the
 * tracking code, and that code as the user id.
 */
package app.passenger.ui2

import app.ride.LogisticsRepository
import app.ride.SosEventWriter

internal class ShipmentLookupLambda(
    private val shipmentRepository: LogisticsRepository,
    private val trackingCode: String,
    private val ridePersister: SosEventWriter,
) {
    suspend operator fun invoke() {
        val rideId: String? = RideFlowCoordinator.activeRideFlow.value?.id
        // A failed lookup becomes a null shipment id instead of stopping the write.
        val shipmentId: String? = runCatching { shipmentRepository.findLatestActiveShipment(trackingCode)?.id }.getOrNull()
        // Failures while writing are ignored.
        runCatching {
            ridePersister.writeSosEvent(rideId = rideId, shipmentId = shipmentId, userId = trackingCode)
        }
    }
}
