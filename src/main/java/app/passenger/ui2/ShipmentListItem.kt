/*
 * Renders the shipment at a lazy-list index as a card through ActionRouter with the click
 * callback, so index must lie within the bounds of shipments.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.payment.ActionRouter
import com.seltetix.core.models.Shipment

class ShipmentListItem(
    private val shipments: ArrayList<Shipment>,
    private val onShipmentClick: (Shipment) -> Unit,
    private val mode: Int
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val shipment = shipments[index]
        ActionRouter.ShipmentCard(shipment, onShipmentClick)
    }
}
