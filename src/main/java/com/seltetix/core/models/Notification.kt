package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName
import java.util.Date

/**
 * Every field has a default, so a no-argument constructor exists for deserialization.
 */
data class Notification(
    val id: String = "",
    val title: String = "",
    val message: String = "",
    val type: NotificationType = NotificationType.system,
    // Stored under the name NotificationRepository reads and queries (the mapper would name the getter "read").
    @get:PropertyName("isRead")
    val isRead: Boolean = false,
    val createdAt: Date = Date(),
    val rideId: String? = null
)
