package app.passenger.ui

/**
 * HOST: the shared location is the pickup; PARTNER: it is the destination.
 */
internal enum class ExternalLocationRole {
    HOST,
    PARTNER
    ;

    /** The names the shared-location sheet gives the roles (LocationRole.PICKUP, DESTINATION). */
    companion object
}
