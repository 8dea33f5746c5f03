package app.passenger.ui2

/**
 * isUser separates the user's own messages from the other side's replies.
 */
data class AiMessage(val text: String, val isUser: Boolean, val time: String) {
    /** The reply as SupportChatRequest adds it: its text, its time, then whose it is. */
    constructor(text: String, time: String, isUser: Boolean) : this(text, isUser, time)
}
