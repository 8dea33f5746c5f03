package app.ride

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Producer block that listens to active ads until the flow is closed.
fun activeStatusFlow(owner: AdsRepository): suspend ProducerScope<*>.() -> Unit = {
    val registration = owner.adsRef.whereEqualTo("status", "Active")
        .orderBy("createdAt", Query.Direction.DESCENDING)
        .addSnapshotListener(FirestoreResultListener(this, 0))
    awaitClose(ListenerRegistrationCleanup(registration, 0))
}
