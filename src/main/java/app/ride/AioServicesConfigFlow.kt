/*
 * Streams the data of the app_config/aio_services document from a Firestore snapshot listener,
 * emitting null when the snapshot or document is missing, and removes the listener once collection
 * stops.
 */
package app.ride

import app.firebase.FirestoreProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AioServicesConfigFlow {

    operator suspend fun invoke(): Flow<Map<String, Any?>?> =
        callbackFlow {
            val reg =
                FirestoreProvider.firestore()
                    .collection("app_config")
                    .document("aio_services")
                    .addSnapshotListener { snapshot, _ -> trySend(snapshot?.data) }
            awaitClose { reg.remove() }
        }
}
