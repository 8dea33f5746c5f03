package app.snapshots

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.seltetix.core.models.ChatMessage

/** The ride chat's shown messages, the sent ones among them before the chat confirms them. */
typealias BookingSession = SnapshotStateList<ChatMessage>
