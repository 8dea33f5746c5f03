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
) {
    /** The copy the hand-off makes: its status, when it was last updated and when it was consumed. */
    fun copy(state: ExternalIntakeState, updatedAtMs: Long, processedAtMs: Long?) =
        copy(status = state, lastReceivedAtEpochMs = updatedAtMs, consumedAtEpochMs = processedAtMs)

    /**
     * The expired copy (ClearLocationSession): an expired session is no longer pending, so it
     * counts as consumed at [expiresAt] (guess: the intake keeps no expiry of its own).
     */
    fun copy(expiresAt: Long, updatedAt: Long) =
        copy(status = ExternalIntakeState.CONSUMED, lastReceivedAtEpochMs = updatedAt, consumedAtEpochMs = expiresAt)
}

/** The intake under the name the shared-location handlers use (LocationActionHandler, ...). */
internal typealias LocationSession = ExternalIntakeStateModel
