/*
 * Reads and writes the notifications subcollection of one user document in Firestore. Saving
 * merges a Notification object into a document, with an id generated when needed. Fetching reads
 * the newest 100 documents and turns loosely typed fields into Notification values. Bulk
 * read-marking and deletion repeat a query, batch, commit cycle until the query comes back empty.
 */
package app.ride

import app.firebase.FirestoreProvider
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.seltetix.core.models.Notification
import com.seltetix.core.models.NotificationType
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.tasks.await

/**
 * Repository for notification operations
 */
class NotificationRepository {
    /**
     * Every method goes through this path, so each userId gets its own separate notifications.
     */
    internal fun notificationsCollection(userId: String) = 
        FirestoreProvider.firestore().collection("users").document(userId)
            .collection("notifications")
    
    suspend fun saveNotification(userId: String, notification: Notification) {
        // A blank id gets a fresh Firestore auto-id; document() builds the reference locally and
        // writes nothing.
        val notificationId = if (notification.id.isBlank()) {
            notificationsCollection(userId).document().id
        } else {
            notification.id
        }
        
        val notificationToSave = notification.copy(id = notificationId)
        // Merge keeps any stored fields the Notification object does not carry, so resaving an
        // existing id does not wipe them.
        notificationsCollection(userId).document(notificationId).set(notificationToSave, SetOptions.merge()).await()
    }
    
    internal fun QuerySnapshot.toNotifications(): List<Notification> {
        // Documents without data are dropped, and a missing title or message becomes an empty
        // string rather than failing the whole list.
        return documents.mapNotNull { doc ->
            val data = doc.data ?: return@mapNotNull null
            val id = doc.id
            
            val title = data["title"] as? String ?: ""
            val message = data["message"] as? String ?: ""
            val typeStr = data["type"] as? String
            // Dashes, underscores, case and surrounding spaces are ignored, so "Ride-Cancelled"
            // and "ride_canceled" both reduce to rideCancelled; an unknown or missing type falls
            // back to system.
            val type = if (typeStr.isNullOrBlank()) {
                NotificationType.system
            } else {
                // Normalize type string: trim, remove dashes and underscores, lowercase
                val normalizedType = typeStr.trim()
                    .replace("-", "")
                    .replace("_", "")
                    .lowercase(Locale.US)
                
                // Match normalized type to enum values
                when (normalizedType) {
                    "rideupdate" -> NotificationType.rideUpdate
                    "ridestarted" -> NotificationType.rideStarted
                    "ridecompleted" -> NotificationType.rideCompleted
                    "ridecancelled", "ridecanceled" -> NotificationType.rideCancelled
                    "shipmentupdate" -> NotificationType.shipmentUpdate
                    "payment" -> NotificationType.payment
                    "paymentrequested" -> NotificationType.paymentRequested
                    "driverassigned" -> NotificationType.driverAssigned
                    "driveronline" -> NotificationType.driverOnline
                    "driveroffline" -> NotificationType.driverOffline
                    "promotion" -> NotificationType.promotion
                    "driverarrived" -> NotificationType.driverArrived
                    else -> NotificationType.system
                }
            }
            
            val isRead = data["isRead"] as? Boolean ?: false
            // Long is matched before Number and read as epoch milliseconds, while another Number
            // such as 1.7e12 is truncated to a Long; any other value takes the current time, which
            // makes such a notification look brand new.
            val createdAt = when (val value = data["createdAt"]) {
                is Timestamp -> value.toDate()
                is Date -> value
                is Long -> Date(value)
                is Number -> Date(value.toLong())
                else -> Date()
            }
            val rideId = data["rideId"] as? String
            
            Notification(
                id = id,
                title = title,
                message = message,
                type = type,
                isRead = isRead,
                createdAt = createdAt,
                rideId = rideId
            )
        }
    }
    
    suspend fun fetchNotifications(userId: String): List<Notification> {
        // Ordering by createdAt leaves out documents that lack that field, and at most the newest
        // 100 are returned.
        val snapshot = notificationsCollection(userId)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(100)
            .get(Source.DEFAULT)
            .await()
        return snapshot.toNotifications()
    }
    
    suspend fun markAllAsRead(userId: String) {
        val batchSize = 500L
        var hasMore = true
        
        // Query again after each committed batch until no unread notification is left
        while (hasMore) {
            // Updated documents stop matching isRead == false, so each pass returns the next
            // unread page; the loop ends only on an empty result.
            val snapshot = notificationsCollection(userId)
                .whereEqualTo("isRead", false)
                .limit(batchSize)
                .get(Source.DEFAULT)
                .await()
            
            if (snapshot.documents.isEmpty()) {
                hasMore = false
            } else {
                val firestore = FirestoreProvider.firestore()
                val batch = firestore.batch()
                
                snapshot.documents.forEach { doc ->
                    batch.update(doc.reference, "isRead", true)
                }
                
                // If a commit fails, await throws and the loop stops, leaving the batches already
                // committed applied.
                batch.commit().await()
            }
        }
    }
    
    suspend fun deleteAllNotifications(userId: String) {
        val batchSize = 500L
        var hasMore = true
        
        // Query again after each committed batch until the collection is empty
        while (hasMore) {
            // With no filter, each pass takes up to 500 of whatever documents remain, and deleted
            // ones drop out of the next query.
            val snapshot = notificationsCollection(userId).limit(batchSize).get(Source.DEFAULT).await()
            
            if (snapshot.documents.isEmpty()) {
                hasMore = false
            } else {
                val firestore = FirestoreProvider.firestore()
                val batch = firestore.batch()
                
                snapshot.documents.forEach { doc ->
                    batch.delete(doc.reference)
                }
                
                batch.commit().await()
            }
        }
    }
}
