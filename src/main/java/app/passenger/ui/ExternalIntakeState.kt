package app.passenger.ui

/**
 * Where an intake stands: PENDING until the user hands it to a booking, CONSUMED after.
 */
internal enum class ExternalIntakeState {
    PENDING,
    CONSUMED
}
