package com.seltetix.core.models

import java.util.Date

/**
 * Every field has a default, so a no-argument constructor exists for deserialization.
 */
data class Notification(
    val id: String = "",
    val title: String = "",
    val message: String = "",
    val type: NotificationType = NotificationType.system,
    val isRead: Boolean = false,
    val createdAt: Date = Date(),
    val rideId: String? = null
)
