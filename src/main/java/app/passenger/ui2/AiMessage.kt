package app.passenger.ui2

/**
 * isUser separates the user's own messages from the other side's replies.
 */
data class AiMessage(val text: String, val isUser: Boolean, val time: String)

/** A message as SupportChatRequest adds the reply: its text, its time, then whose it is. */
fun AiMessage(text: String, time: String, isUser: Boolean): AiMessage = AiMessage(text, isUser, time)
