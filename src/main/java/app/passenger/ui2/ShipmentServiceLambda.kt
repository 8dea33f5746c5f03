/*
 * Picks the vehicle type for a shipment's service and passes it to RideModeManager.
 */
package app.passenger.ui2

import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.Shipment
import kotlinx.coroutines.CoroutineScope

class ShipmentServiceLambda(private val shipment: Shipment?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiverScope: CoroutineScope) {
        // Crane and moving both map to CRANE; any other service, or a null shipment, gives KIA.
        val vehicleType = when (shipment?.serviceType) {
            LogisticsServiceType.CRANE -> VehicleType.CRANE
            LogisticsServiceType.MOVING -> VehicleType.CRANE
            else -> VehicleType.KIA
        }
        RideModeManager.setVehicleType(vehicleType)
    }
}
