package app.passenger.ui

/**
 * The current intake: the received envelope, its status and when it was first and last received
 * and consumed.
 */
internal data class ExternalIntakeStateModel(
    val envelope: ExternalLocationEnvelope,
    val status: ExternalIntakeState,
    val firstReceivedAtEpochMs: Long,
    val lastReceivedAtEpochMs: Long,
    val consumedAtEpochMs: Long?
)
