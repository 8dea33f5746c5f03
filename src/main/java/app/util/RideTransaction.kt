package app.util

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction
import java.util.Date

/**
 * A transaction on one ride document; kind 14 (checkRideExpiry) expires a ride nobody took: a
 * ride still open (pending, requested or searching) and without a driver is cancelled by the
 * system for want of a driver, as RideFlowCoordinator.isCancelledNoDriver reads it. A ride that
 * was taken or closed meanwhile is left as it is.
 */
class RideTransaction(private val ride: DocumentReference, private val kind: Int) : Transaction.Function<Unit> {
    override fun apply(transaction: Transaction) {
        val snapshot = transaction.get(ride)
        val open = snapshot.getString("status") in setOf("pending", "requested", "searching")
        if (!snapshot.exists() || !open || !snapshot.getString("driverId").isNullOrBlank()) return
        transaction.update(
            ride,
            mapOf(
                "status" to "cancelled",
                "cancelledBy" to "system",
                "cancellationReason" to "No driver found",
                "cancelledAt" to Date(),
            ),
        )
    }
}
