package app.passenger.ui2

/**
 * isUser separates the user's own messages from the other side's replies.
 */
data class AiMessage(val text: String, val isUser: Boolean, val time: String)
