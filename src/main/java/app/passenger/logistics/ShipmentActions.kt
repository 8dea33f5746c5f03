package app.passenger.logistics

import app.passenger.session.ShipmentSession
import com.seltetix.core.models.CancellationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The tracking screen's actions, run in its scope. */
class ShipmentActions(scope: CoroutineScope) : CoroutineScope by scope {
    /** The panel's cancel: the shipment of [sessionKey] is cancelled by the passenger for [value] (the reason). */
    fun onPanelAction(session: ShipmentSession, sessionKey: String?, value: Any?) {
        val shipmentId = sessionKey ?: return
        launch { runCatching { session.cancelShipment(shipmentId, value as String?, CancellationSource.passenger) } }
    }
}
