/*
 * Firestore document listener whose fields change meaning with the branch set at construction.
 * Branch 0 builds WeatherPricing from a config document. It reads the current rain map through
 * rideIdOrRef and stores the result in rideRef, where the rain listener copies it from. Branch 1
 * parses one ride document, with rideRef holding the last known ride across snapshots. Both
 * branches emit through the producer channel.
 */
package app.ride

import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import java.io.Serializable
import kotlin.jvm.internal.Ref
import app.pricing.WeatherPricing

/**
 * The constructor picks the branch: the RideFlowFactory form builds weather pricing, the
 * RideRepository form tracks a single ride.
 */
internal class WeatherPricingAndRideListener<T> : EventListener<T> {
  private val branch: Int
  private val rideRef: Ref.ObjectRef<Any?>
  private val callback: ProducerScope<Any?>
  /**
   * Holds a ride id String in branch 1 and the shared rain-flag map reference in branch 0.
   */
  private val rideIdOrRef: Serializable
  /**
   * Holds a RideRepository in branch 1 and a RideFlowFactory in branch 0; onEvent casts it back by
   * branch.
   */
  private val source: Any

  constructor(
    rideIdOrRef: String,
    rideRef: Ref.ObjectRef<Any?>,
    callback: ProducerScope<Any?>,
    source: RideRepository,
  ) {
    branch = 1
    this.rideIdOrRef = rideIdOrRef
    this.rideRef = rideRef
    this.callback = callback
    this.source = source
  }

  constructor(
    rideRef: Ref.ObjectRef<Any?>,
    rideIdOrRef: Ref.ObjectRef<Any?>,
    source: RideFlowFactory,
    callback: ProducerScope<Any?>,
  ) {
    branch = 0
    this.rideRef = rideRef
    this.rideIdOrRef = rideIdOrRef
    this.source = source
    this.callback = callback
  }

  override fun onEvent(value: T?, error: FirebaseFirestoreException?) {
    when (branch) {
      0 -> {
        val snapshot = value as DocumentSnapshot?
        if (snapshot != null) {
          val data = snapshot.data
          // A missing document or one without data emits nothing and keeps the stored pricing; the
          // error argument is not read in this branch.
          if (data != null) {
            val factory = source as RideFlowFactory
            val cityMap =
              (data["rainSurchargeByCity"] as? Map<*, *>)
                ?.entries
                ?.mapNotNull { (city, value) ->
                  (city as? String)?.lowercase()?.let { key -> key to factory.toDouble(value) }
                }
                ?.toMap()
                .orEmpty()
            val nextPricing =
              WeatherPricing(
                enabled = data["enabled"] as? Boolean ?: false,
                rainingByCity = (rideIdOrRef as Ref.ObjectRef<*>).element as Map<String, Boolean>,
                rainSurchargeByCity = cityMap,
                defaultRainSurcharge = factory.toDouble(data["defaultRainSurcharge"]),
                nightSurcharge = factory.toDouble(data["nightSurcharge"]),
                nightStartHour = (data["nightStartHour"] as? Number)?.toInt() ?: 23,
                nightEndHour = (data["nightEndHour"] as? Number)?.toInt() ?: 5,
              )
            // Stored so the rain listener's next copy carries these settings rather than the
            // previous ones.
            rideRef.element = nextPricing
            callback.trySend(nextPricing)
          }
        }
      }
      else -> {
        val repository = source as RideRepository
        val snapshot = value as DocumentSnapshot?
        val rideId = rideIdOrRef as String
        if (error != null) {
          Log.w("RideRepository", "Error listening to ride $rideId: ${error.message}")
        }
        try {
          // rideFromDoc may return null for a document it cannot map; rideSnap starts from the
          // last known ride.
          val listenedRide = snapshot?.let { doc -> repository.rideFromDoc(doc)?.copy(id = doc.id) }
          var rideSnap = rideRef.element as Ride?
          val effectiveExists = snapshot != null && snapshot.exists()
          // Without an error, a missing document clears the ride, a parsed one replaces it, and an
          // unparsable existing one keeps the last. With an error, the last known ride is emitted
          // unchanged.
          if (error == null) {
            if (!effectiveExists) {
              rideSnap = null
            } else if (listenedRide != null) {
              rideSnap = listenedRide
            }
          }
          if (rideSnap?.status == RideStatus.driverAssigned) {
            val driverId = rideSnap?.driverId
            if (driverId == null || driverId.isBlank()) {
              Log.w("RideRepository", "Warning: Ride $rideId has driverAssigned status but no driverId")
            }
          }
          // A ride document that exists but cannot be parsed keeps the last known ride.
          if (error == null && (snapshot == null || !snapshot.exists() || listenedRide != null)) {
            rideRef.element = rideSnap
          }
          callback.trySend(rideSnap)
        } catch (exception: Exception) {
          Log.e("RideRepository", "Failed to parse ride $rideId: ${exception.message}")
          callback.trySend(rideRef.element)
        }
      }
    }
  }
}
