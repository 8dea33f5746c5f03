/*
 * Reports whether a shipment is present, that is, non-null.
 */
package app.passenger.ui2

import com.seltetix.core.models.Shipment

private class ShipmentPresenceCheck : suspend (Shipment?) -> Boolean {
    override suspend fun invoke(shipment: Shipment?): Boolean = shipment != null
}
