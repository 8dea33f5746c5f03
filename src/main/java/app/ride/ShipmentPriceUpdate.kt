/*
 * Runs inside a Firestore transaction to write a shipment's new total and surcharges and, for
 * early statuses, reset its status to searching. `apply` reads the document first and then sends
 * every change in one `update` call. Firestore may rerun the function if the document changes
 * before commit, so the status check uses the value read in that attempt. A missing shipment
 * throws, which aborts the transaction.
 */
package app.ride

import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestoreException
import com.seltetix.core.models.ShipmentStatus
import java.util.Date

class ShipmentPriceUpdate(
    val shipmentRef: DocumentReference,
    val shipmentId: String,
    val total: Double,
    val surcharges: Double,
) : Transaction.Function<Unit> {
    @Throws(FirebaseFirestoreException::class)
    override fun apply(transaction: Transaction) {
        val snapshot = transaction.get(shipmentRef)
        if (!snapshot.exists()) throw IllegalStateException("Shipment $shipmentId not found")

        // A missing or unrecognised status string counts as pending, so a stored "foo" also ends
        // up set to searching.
        val currentStatus = snapshot.getString("status")
            ?.let { runCatching { ShipmentStatus.valueOf(it) }.getOrNull() }
            ?: ShipmentStatus.pending

        // Dotted keys update the nested fields under `price` without replacing the other `price`
        // fields.
        val updates = mutableMapOf<String, Any>(
            "price.total" to total,
            "price.surcharges" to surcharges,
            "updatedAt" to Date(),
        )
        // Only shipments that are not yet assigned go back to searching.
        if (currentStatus == ShipmentStatus.pending || currentStatus == ShipmentStatus.searching) {
            // Shipments in any other status keep that status, and only the price and `updatedAt`
            // change.
            updates["status"] = ShipmentStatus.searching.name
        }

        transaction.update(shipmentRef, updates)
    }
}
