package app.main

import app.ride.NotificationRepository
import com.seltetix.core.models.Notification
import java.util.Date

suspend fun sendNotification(title: String, message: String, type: String, userId: String) {
    try {
        val notification = Notification(
            title = title,
            message = message,
            type = type,
            createdAt = Date()
        )
        NotificationRepository.saveNotification(userId, notification)
    } catch (exception: Exception) {
        // Failures are ignored.
    }
}
