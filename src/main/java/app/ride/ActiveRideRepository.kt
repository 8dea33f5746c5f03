package app.ride

import android.content.Context
import app.firebase.FirestoreProvider
import app.passenger.ui2.CancelRideCoroutine
import app.passenger.ui2.RideFlowCoordinator
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.seltetix.core.models.Ride
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await

/** The active ride's own actions (ClickAction kinds 0 and 5). */
class ActiveRideRepository {
    /** Cancels the ride without a reason, as the ride screen's cancel does (CancelRideCoroutine: a failure is told in a toast). */
    suspend fun cancel(context: Context, ride: Ride) = coroutineScope { CancelRideCoroutine(ride, "", context)(this) }

    /**
     * Whether the ride is the signed-in passenger's; one that is not is no longer followed as the
     * active ride (guess: the first commit gives only the name).
     */
    suspend fun verifyRideOwnership(rideId: String): Boolean {
        val uid = FirestoreProvider.session().currentUser?.uid
        val owner = runCatching { RideRepository().ridesCollection.document(rideId).get().await().getString("userId") }.getOrNull()
        val owned = uid != null && owner == uid
        if (!owned && RideFlowCoordinator.activeRideFlow.value?.id == rideId) RideFlowCoordinator.updateActiveRide(null)
        return owned
    }
}

/**
 * The passenger's horn on a ride (ClickAction kind 4): ringing stamps the ride's lastPassengerHornAt,
 * which the driver's app follows, and marks it ringing until stopped (guess: passengerHornRinging).
 */
class HornRepository(private val rideId: String) {
    private val ride get() = RideRepository().ridesCollection.document(rideId)

    suspend fun requestHornRinging() {
        ride.set(mapOf("lastPassengerHornAt" to FieldValue.serverTimestamp(), "passengerHornRinging" to true), SetOptions.merge()).await()
    }

    suspend fun requestHornStopped() {
        ride.set(mapOf("passengerHornRinging" to false), SetOptions.merge()).await()
    }
}
