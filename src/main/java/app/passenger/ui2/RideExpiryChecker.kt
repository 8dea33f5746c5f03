/*
 * Runs one transaction on a ride still waiting for a driver once it reaches an age limit read from
 * configuration.
 */
package app.passenger.ui2

import app.ride.FirestoreRefs
import app.ride.RideRepository
import app.firebase.FirestoreProvider
import app.util.RideTransaction
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

// Waits until an open ride without a driver has reached the configured age, then runs
// a transaction on its document; failures are ignored.
suspend fun CoroutineScope.checkRideExpiry(ride: Ride, repository: RideRepository) {
    val retryDelaySeconds = FirestoreRefs.retryDelaySeconds.get()
    // A zero or negative limit turns the check off.
    if (retryDelaySeconds <= 0) return
    val hasDriver = !ride.driverId.isNullOrBlank()
    val isOpen =
        ride.status == RideStatus.pending ||
            ride.status == RideStatus.requested ||
            ride.status == RideStatus.searching
    // Driver and status are judged on the ride passed in, before any waiting.
    if (hasDriver || !isOpen) return

    // The wait is the limit minus the ride's age: with a 120-second limit and a ride created 30
    // seconds ago it is 90,000 ms, while an older ride runs at once.
    val delayMs = retryDelaySeconds * 1000L - (System.currentTimeMillis() - ride.createdAt.time)

    if (delayMs > 0) delay(delayMs)
    try {
        FirestoreProvider.firestore().runTransaction(
            RideTransaction(
                repository.ridesCollection.document(ride.id),
                14
            )
        ).await()
    } catch (_: Throwable) {
    }
}
