/*
 * Snapshot of a support inbox's latest message, with every field defaulted so it builds without
 * arguments.
 */
package com.seltetix.core.models

import java.util.Date

data class SupportInboxSummary(
    val lastMessageText: String = "",
    val lastSenderRole: String = "",
    val unreadForUser: Int = 0,
    val lastMessageAt: Date? = null,
    val updatedAt: Date? = null
)
