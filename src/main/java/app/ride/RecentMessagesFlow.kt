package app.ride

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Producer block that listens to the latest 100 entries of the collection until the flow is closed.
fun recentMessagesFlow(
    owner: NotificationRepository,
    collectionId: String,
): suspend ProducerScope<*>.() -> Unit = {
    val registration = owner.notificationsCollection(collectionId)
        .orderBy("createdAt", Query.Direction.DESCENDING)
        .limit(100L)
        .addSnapshotListener(RideListener(3, this, owner))
    awaitClose(ListenerRegistrationCleanup(registration, 5))
}
