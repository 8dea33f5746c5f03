/*
 * A ride chat's list entry: both names, last message and update time.
 */
package app.ride

import java.util.Date

data class RideChatSummary(
  @JvmField val rideId: String,
  val driverName: String,
  val passengerName: String,
  val lastMessageText: String?,
  val updatedAt: Date?,
)
