/*
 * A RideOverlay case that carries only a ride id.
 */
package app.passenger.ui2

data class Rating(val rideId: String) : RideOverlay
