package app.quote

import app.firebase.FirestoreProvider
import kotlinx.coroutines.tasks.await

/** The answer of a distance check: the trip may go ahead, or it is longer than its service allows. */
sealed interface DistanceCheck
object QuoteAccepted : DistanceCheck
data class DistanceTooLong(val maxDistanceKm: Double) : DistanceCheck

/** Checks trip distances against the longest trip of each service, app_config/distance_limits (km by service key). */
class QuoteCalculator {
    /** Null when the service has no limit or the limits can't be read, which lets the trip through. */
    suspend fun checkDistance(serviceKey: String, distanceKm: Double): DistanceCheck? {
        val limit = runCatching {
            FirestoreProvider.db.collection("app_config").document("distance_limits").get().await().getDouble(serviceKey)
        }.getOrNull() ?: return null
        return if (distanceKm > limit) DistanceTooLong(limit) else QuoteAccepted
    }
}
