/*
 * Holds what a ride banner shows: its progress type and texts.
 */
package app.passenger.ui2

data class RideBannerState(
    val type: RideProgress,
    val title: String?,
    val subtitle: String,
)
