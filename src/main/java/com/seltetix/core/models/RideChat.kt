/*
 * Holds one ride's chat messages in list order, with every field defaulting to empty.
 */
package com.seltetix.core.models

data class RideChat(
    val id: String = "",
    val rideId: String = "",
    val messages: List<ChatMessage> = emptyList(),
)
