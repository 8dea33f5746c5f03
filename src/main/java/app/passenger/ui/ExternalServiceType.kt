package app.passenger.ui

/**
 * The service a shared location is booked with.
 */
internal enum class ExternalServiceType {
    TAXI,
    KIA_PICKUP,
    CRANE
}
