/*
 * Holds one chat message; its defaults allow a no-argument build, with createdAt set at
 * construction time.
 */
package com.seltetix.core.models

import java.util.Date

data class ChatMessage(
    val id: String = "",
    val senderId: String = "",
    val text: String = "",
    val createdAt: Date = Date(),
    val isVoice: Boolean = false,
    val audioURL: String? = null
)
