package app.ride

import O.s_2
import com.google.firebase.firestore.K_2
import com.google.firebase.firestore.g_2
import com.google.firebase.firestore.r
import com.seltetix.core.models.ShipmentStatus
import java.util.Date

class ShipmentPriceUpdate(
    val shipmentRef: g_2,
    val shipmentId: String,
    val total: Double,
    val surcharges: Double,
) : K_2 {
    @Throws(r::class)
    override fun g(transaction: s_2) {
        val snapshot = transaction.r(shipmentRef)
        // Throwing here aborts the transaction, so nothing is written for a missing shipment.
        if (!snapshot.b()) throw IllegalStateException("Shipment $shipmentId not found")

        // An unknown or absent status string is read as pending, which lets the shipment be reset
        // to searching.
        val currentStatus = snapshot.i("status")
            ?.let { runCatching { ShipmentStatus.valueOf(it) }.getOrNull() }
            ?: ShipmentStatus.pending

        val updates = mutableMapOf<String, Any>(
            "price.total" to total,
            "price.surcharges" to surcharges,
            "updatedAt" to Date(),
        )
        // Only shipments that are not yet assigned go back to searching.
        if (currentStatus == ShipmentStatus.pending || currentStatus == ShipmentStatus.searching) {
            updates["status"] = ShipmentStatus.searching.name
        }

        // The dotted keys update only those nested price fields, leaving other price fields
        // unchanged.
        transaction.E(shipmentRef, updates)
    }
}
