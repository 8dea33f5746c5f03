/*
 * Turns a push payload into a coroutine block that builds a Notification stamped with the current
 * time and saves it for the given user through NotificationRepository.
 */
package app.main

import app.ride.NotificationRepository
import com.seltetix.core.models.Notification
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/** Stores a received push for the user, under the given id (a blank id gets a new one). */
fun NotificationSender(id: String, title: String, message: String, userId: String): suspend CoroutineScope.() -> Unit = {
    sendNotification(id, title, message, userId)
}

suspend fun sendNotification(id: String, title: String, message: String, userId: String) {
    // Every Exception from building or saving is caught, so a failed save never reaches the
    // coroutine that runs this block.
    try {
        val notification = Notification(
            id = id,
            title = title,
            message = message,
            createdAt = Date()
        )
        NotificationRepository().saveNotification(userId, notification)
    } catch (exception: Exception) {
        // Failures are ignored.
    }
}
