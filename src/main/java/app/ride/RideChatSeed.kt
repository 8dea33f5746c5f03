/*
 * Starting values for a ride chat: both parties, its messages, each side's characters used against
 * a limit, and lock state.
 */
package app.ride

import java.util.Date

data class RideChatSeed(
  val rideId: String,
  val passengerId: String,
  val driverId: String,
  val passengerName: String,
  val driverName: String,
  val messages: List<Any?>,
  val passengerCharsUsed: Int,
  val driverCharsUsed: Int,
  val charLimit: Int,
  val isLocked: Boolean,
  val createdAt: Date?,
  val rideCompletedAt: Date?,
)
