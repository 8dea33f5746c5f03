package app.chat

import androidx.compose.runtime.Composable
import app.passenger.ride.RideChatMessageBubble
import com.seltetix.core.models.ChatMessage

/** The ride chat's pieces under the holder name their Java callers give it (ChatContentBinder). */
object ChatUi {
    /** A chat message's bubble, the passenger's own on the other side (RideChatMessageBubble). */
    @JvmStatic
    @Composable
    fun ChatMessageBubble(message: ChatMessage, isOwnMessage: Boolean) = RideChatMessageBubble(message, isOwnMessage)
}
