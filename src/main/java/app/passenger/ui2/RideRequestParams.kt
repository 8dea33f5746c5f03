/*
 * Bundles pickup, drop-off and optional stop coordinates and addresses with ride type, fare,
 * payment and trip-kind options for one ride request.
 */
package app.passenger.ui2

public data class RideRequestParams(
  val pickupLat: Double,
  val pickupLon: Double,
  val pickupAddress: String,
  val dropLat: Double,
  val dropLon: Double,
  val dropAddress: String,
  val rideTypeId: String,
  val stopLat: Double?,
  val stopLon: Double?,
  val stopAddress: String?,
  val isIntercity: Boolean,
  val promoCode: String?,
  val paymentType: String?,
  val offeredFare: Double?,
  val minimumFare: Double?,
  val rideTypeName: String?,
  val isRoundTrip: Boolean,
  val serviceContext: String?,
)
