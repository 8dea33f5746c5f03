package app.ride

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits a document snapshot and removes the Firestore listener when the flow is closed. */
class DocumentSnapshotFlow(
    private val repository: UserRepository,
    private val documentPath: String,
) {
    /**
     * Errors are dropped; a failed event sends a null snapshot.
     */
    fun observe(): Flow<DocumentSnapshot?> = callbackFlow {
        val registration = repository.usersCollection.document(documentPath).addSnapshotListener { snapshot, _ ->
            trySend(snapshot)
        }
        // Keeps the flow open until cancelled, then detaches the listener so it does not leak.
        awaitClose { registration.remove() }
    }
}
