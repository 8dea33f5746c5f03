package app.passenger.ui2

/**
 * What the ride flow shows for the active ride; RideFlowCoordinator resolves it from the ride's
 * status. Rating (one ride's id) is the state that asks for a rating.
 */
sealed interface RideOverlay

object IdleRideUiState : RideOverlay

object SearchingRideUiState : RideOverlay

object AssignedRideUiState : RideOverlay

object ActiveRideUiState : RideOverlay

object CompletedRideUiState : RideOverlay

object NoDriverRideUiState : RideOverlay

object CancelledRideUiState : RideOverlay
