/*
 * Streams up to 50 documents of the repository's ridesCollection whose userId field matches,
 * newest createdAt first. The whole list is re-emitted on each snapshot, and the listener is
 * removed when the collector stops.
 */
package app.ride

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Live list of the documents in the repository's collection that belong to the given user.
 */
class UserNotificationsFlow(private val repository: RideRepository, private val userId: String) {
    operator suspend fun invoke(): Flow<List<Map<String, Any?>>> =
        callbackFlow {
            var lastRides = emptyList<Map<String, Any?>>()
            val reg =
                repository.ridesCollection
                    .whereEqualTo("userId", userId)
                    .orderBy("createdAt", Query.Direction.DESCENDING)
                    .limit(50)
                    .addSnapshotListener { snapshot, _ ->
                        lastRides = snapshot?.documents?.map { doc -> doc.data?.toMutableMap()?.apply { put("id", doc.id) } ?: emptyMap() } ?: emptyList()
                        trySend(lastRides)
                    }
            awaitClose { reg.remove() }
        }
}
