/*
 * Firestore query listener whose branch picks one of two jobs, with pricingRef holding that job's
 * state between snapshots. Branch 0 turns weather documents into a map from lowercased city to
 * raining flag, stores it, and emits the current WeatherPricing carrying that map. Any other
 * branch parses ride documents, keeps the last usable ride list in pricingRef, and emits the
 * newest ride still worth showing, or null.
 */
package app.ride

import kotlinx.coroutines.channels.ProducerScope
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlin.jvm.internal.Ref
import app.pricing.WeatherPricing

internal class WeatherAndRidesListener<T>(
  private val pricingRef: Ref.ObjectRef<Any?>,
  private val callback: ProducerScope<Any?>,
  private val dependency: Any,
  private val branch: Int,
) : EventListener<T> {
  override fun onEvent(value: T?, error: FirebaseFirestoreException?) {
    when (branch) {
      0 -> {
        val snapshot = snapshot(value)
        if (snapshot != null) {
          val map =
            snapshot
              .documents
              .associate { doc ->
                doc.id.lowercase() to ((doc.get("isRaining") as? Boolean) ?: false)
              }
          pricingRef.element = map
          callback.trySend(
            (dependency as Ref.ObjectRef<WeatherPricing>)
              .element
              .copy(rainingByCity = map),
          )
        }
      }
      else -> {
        val host = dependency as RideRepository
        val now = System.currentTimeMillis()
        val assignedRides =
          snapshot(value)
            ?.documents
            ?.mapNotNull { doc ->
              try {
                // A document that maps to null or throws is dropped, so one bad ride does not fail
                // the whole snapshot.
                host.rideFromDoc(doc)?.copy(id = doc.id)
              } catch (exception: Exception) {
                null
              }
            }
            .orEmpty()
        val previousRides = pricingRef.element as List<Ride>
        val node = error != null
        val result = snapshot(value)?.documents?.size
        // Keeps the previous rides when documents arrived but none of them could be parsed.
        val capacity =
          if (!node) {
            // Example: three documents that all fail to parse keep the previous list, zero
            // documents replace it with an empty list, and any error keeps the previous list.
            if (
              (result ?: 0) <= 0 ||
                assignedRides.isNotEmpty()
            ) {
              assignedRides
            } else {
              previousRides
            }
          } else {
            previousRides
          }
        // Only error-free snapshots overwrite the stored list, so the next snapshot still falls
        // back to the last good one.
        if (error == null) {
          pricingRef.element = capacity
        }
        val activeOrPending =
          capacity.filter { ride ->
            when (ride.status) {
              RideStatus.requested,
              RideStatus.pending,
              RideStatus.searching,
              RideStatus.driverAssigned,
              RideStatus.driverArrived,
              RideStatus.inProgress,
              RideStatus.paymentRequested,
              RideStatus.paymentConfirmed -> true
              // A completed ride stays visible until it is rated or its rating is skipped.
              RideStatus.completed -> ride.rating == null && ride.ratingSkipped != true
              RideStatus.cancelled -> {
                val cancelledAt = ride.cancelledAt
                // Cancelled rides show for one minute: cancelledAt 30 s before now passes, 90 s
                // before does not, and a null cancelledAt hides the ride.
                cancelledAt != null && now - cancelledAt.time < 60_000L
              }
            }
          }
        val sortedBy = activeOrPending.sortedWith(compareByDescending { it.createdAt })
        // The newest ride wins; null is emitted when nothing qualifies.
        val rideToEmit = sortedBy.firstOrNull()
        callback.trySend(rideToEmit)
      }
    }
  }

  private fun snapshot(value: Any?): QuerySnapshot? =
    value as QuerySnapshot?
}
