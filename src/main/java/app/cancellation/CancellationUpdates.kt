package app.cancellation

import java.util.Date

/**
 * The fields a ride cancellation writes: the cancelled status, when, why and by whom.
 */
fun cancellationUpdates(cancelledAt: Date, reason: String, cancelledBy: String): Map<String, Any?> = mapOf(
    "status" to "cancelled",
    "cancelledAt" to cancelledAt,
    "cancellationReason" to reason,
    "cancelledBy" to cancelledBy,
)
