/*
 * Models one support chat message, whose role flags compare senderRole ignoring case, so "ADMIN"
 * counts as admin.
 */
package com.seltetix.core.models

import java.util.Date

data class SupportMessage(
    val id: String = "",
    val text: String = "",
    val senderRole: String = "user",
    val senderName: String? = null,
    val createdAt: Date? = null,
    val read: Boolean = false
) {
    val isAdmin: Boolean
        get() = senderRole.equals("admin", ignoreCase = true)

    /**
     * Any role other than user or admin leaves both flags false.
     */
    val isUser: Boolean
        get() = senderRole.equals("user", ignoreCase = true)
}
