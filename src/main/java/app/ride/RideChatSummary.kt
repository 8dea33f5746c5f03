package app.ride

import java.util.Date

data class RideChatSummary(
  val rideId: String,
  val driverName: String,
  val passengerName: String,
  val lastMessageText: String?,
  val updatedAt: Date?,
)
