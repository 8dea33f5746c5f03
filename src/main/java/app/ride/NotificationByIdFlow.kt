/*
 * Streams one document of the repository's ridesCollection by id through a snapshot listener,
 * emitting its data on every change, or null when the document is missing or a snapshot fails,
 * until the collector stops and the listener is removed.
 */
package app.ride

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Live data of a single document of the repository's collection; a blank id emits null and completes.
 */
class NotificationByIdFlow(private val notificationId: String, private val repository: RideRepository) {
    operator suspend fun invoke(): Flow<Map<String, Any?>?> =
        callbackFlow {
            // A blank id cannot address a document, so one null is sent and the flow closes
            // without registering any listener.
            if (notificationId.isBlank()) {
                trySend(null)
                close()
                return@callbackFlow
            }
            var lastNotification: Map<String, Any?>? = null
            val regNotifications =
                repository.ridesCollection
                    .document(notificationId)
                    .addSnapshotListener { snapshot, _ ->
                        lastNotification = snapshot?.data
                        trySend(lastNotification)
                    }
            awaitClose {
                regNotifications.remove()
            }
        }
}
