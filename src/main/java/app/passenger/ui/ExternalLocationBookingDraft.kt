/*
 * Carries one external location chosen for booking, tagged with its session, service type and
 * role.
 */
package app.passenger.ui

internal data class ExternalLocationBookingDraft(
    val sessionId: String,
    val serviceType: ExternalServiceType,
    val role: ExternalLocationRole,
    val location: ExternalLocationDetails
)
