package app.state

/** The list SaveSetToStore filters by the message ids it keeps (SettingsActionHandler kind 0): chat messages, guess. */
typealias BookingSession = MutableList<com.seltetix.core.models.ChatMessage>
