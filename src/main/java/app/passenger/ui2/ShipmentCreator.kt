/*
 * Builds a logistics shipment from two map points and form state, asks a quote calculator whether
 * the trip distance is allowed for the vehicle kind, and saves it. ShipmentCreator reads each
 * MutableState once when submit runs and fills blank contact fields from the current user. It also
 * assembles the price payload and special instructions. A distance rejection writes a localized
 * message to the error state and stops before saving, and any exception writes its message there
 * instead. Whatever the outcome, the loading state and the shared submitting flag are cleared when
 * submit returns.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.quote.DistanceTooLong
import app.quote.QuoteAccepted
import app.quote.QuoteCalculator
import app.ride.LogisticsRepository
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.LogisticsCargoDetails
import com.seltetix.core.models.LogisticsCategory
import com.seltetix.core.models.LogisticsContactInfo
import com.seltetix.core.models.LogisticsSchedule
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.LogisticsVehicleType
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

internal class ShipmentCreator(
    private val pickupPoint: LatLng,
    private val dropPoint: LatLng,
    private val vehicleInfo: LogisticsVehiclePreset?,
    private val userId: String,
    private val notes: String,
    private val appContext: android.content.Context,
    private val shipmentRepository: app.ride.LogisticsRepository,
    private val onSuccess: (String) -> Unit,
    private val isSubmitting: AtomicBoolean,
    private val userState: MutableState<User?>,
    private val serviceTypeState: MutableState<LogisticsServiceType>,
    private val categoryState: MutableState<LogisticsCategory?>,
    private val pickupAddressState: MutableState<String>,
    private val dropAddressState: MutableState<String>,
    private val pickupContactNameState: MutableState<String>,
    private val pickupContactPhoneState: MutableState<String>,
    private val dropContactNameState: MutableState<String>,
    private val dropContactPhoneState: MutableState<String>,
    private val cargoWeightState: MutableState<String>,
    private val cargoTypeState: MutableState<LogisticsCargoDetails.CargoType?>,
    private val fragileState: MutableState<Boolean>,
    private val priceQuoteState: MutableState<PriceBreakdown?>,
    private val fallbackPriceState: MutableState<Double?>,
    private val paymentTypeState: MutableState<PaymentType>,
    private val couponState: MutableState<String>,
    private val notesState: MutableState<String>,
    private val errorMessageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun submit() {
        try {
            // A fresh random id is generated on each call, so every submit creates a new shipment
            // rather than updating an earlier one.
            val shipmentId = UUID.randomUUID().toString()
            val currentUser = userState.value
            // Joins the trimmed, non-blank first and last names with a space. If both are blank or
            // there is no user, it falls back to the phone number and then to "Passenger". A blank
            // first name with a last name set yields just the last name.
            val userName = listOfNotNull(
                currentUser?.firstName?.trim(),
                currentUser?.lastName?.trim()
            ).filter { it.isNotBlank() }.joinToString(" ")
                .ifBlank { currentUser?.phoneNumber?.takeIf { it.isNotBlank() } ?: "Passenger" }
            val userPhoneNumber = currentUser?.phoneNumber?.takeIf { it.isNotBlank() }

            val selectedServiceType = serviceTypeState.value
            val selectedCategory = categoryState.value

            val pickupLocation = Location(
                id = "pickup",
                address = pickupAddressState.value,
                coordinate = Coordinate(latitude = pickupPoint.latitude, longitude = pickupPoint.longitude)
            )
            val dropLocation = Location(
                id = "drop",
                address = dropAddressState.value,
                coordinate = Coordinate(latitude = dropPoint.latitude, longitude = dropPoint.longitude)
            )

            // Blank contact fields default to the user's name and phone; with no usable phone the
            // contact phone is an empty string.
            val pickupContact = LogisticsContactInfo(
                name = pickupContactNameState.value.ifBlank { userName },
                phone = pickupContactPhoneState.value.ifBlank { userPhoneNumber.orEmpty() }
            )
            val dropContact = LogisticsContactInfo(
                name = dropContactNameState.value.ifBlank { userName },
                phone = dropContactPhoneState.value.ifBlank { userPhoneNumber.orEmpty() }
            )

            val schedule = LogisticsSchedule(LogisticsSchedule.ScheduleType.immediate, null)

            // Cargo details exist only for the cargo service type. An unparseable weight such as
            // "abc" becomes 0.0, a missing cargo type becomes general, and the fragile toggle is
            // stored as requiresLoadingHelp.
            val cargoDetails = if (selectedServiceType == LogisticsServiceType.cargo) {
                LogisticsCargoDetails(
                    weightTons = cargoWeightState.value.toDoubleOrNull() ?: 0.0,
                    cargoType = cargoTypeState.value ?: LogisticsCargoDetails.CargoType.general,
                    requiresLoadingHelp = fragileState.value
                )
            } else {
                null
            }

            // Without a vehicle preset, a default LogisticsVehicleType is used.
            val vehicleType = vehicleInfo?.let { toVehicleType(it, selectedCategory) } ?: LogisticsVehicleType()

            val shipmentStatus = ShipmentStatus.searching
            val paymentType = paymentTypeState.value

            // The component fares default to 0.0 when there is no quote. The total falls back to
            // the fallback price and then to 0.0, so a missing quote with a fallback of 12000
            // gives a total of 12000 and zero parts.
            val pricePayload = Shipment.LogisticsPrice(
                base = priceQuoteState.value?.baseFare ?: 0.0,
                distance = priceQuoteState.value?.distanceFare ?: 0.0,
                surcharges = priceQuoteState.value?.loadingFee ?: 0.0,
                total = priceQuoteState.value?.totalPrice ?: fallbackPriceState.value ?: 0.0,
                currency = "IQD"
            )

            // The coupon line comes first, then the notes on a new line. Coupon " X1 " with notes
            // "ring bell" gives "Coupon: X1\nring bell", and when both are blank the result is
            // null.
            val specialInstructions = buildString {
                if (couponState.value.isNotBlank()) {
                    append("Coupon: ")
                    append(couponState.value.trim())
                }
                if (notesState.value.isNotBlank()) {
                    if (isNotEmpty()) {
                        append('\n')
                    }
                    append(notesState.value.trim())
                }
            }.ifBlank { null }

            var shipment = Shipment(
                id = shipmentId,
                userId = userId,
                serviceType = selectedServiceType,
                category = selectedCategory ?: LogisticsCategory.same_day,
                pickupLocation = pickupLocation,
                pickupCityId = notes,
                pickupContact = pickupContact,
                dropLocation = dropLocation,
                dropContact = dropContact,
                vehicleDetails = null,
                cargoDetails = cargoDetails,
                vehicleType = vehicleType,
                schedule = schedule,
                status = shipmentStatus,
                price = pricePayload,
                paymentMethod = paymentType.name,
                notes = specialInstructions
            )

            val distanceKm = distanceKm(pickupPoint, dropPoint)
            val quoteClient = QuoteCalculator()
            // Crane and towing share the "crane" key. This when has no else branch, so a new
            // service type must be added here before it compiles.
            val vehicleKey = when (selectedServiceType) {
                LogisticsServiceType.cargo -> "cargo"
                LogisticsServiceType.crane, LogisticsServiceType.towing -> "crane"
            }

            // Only DistanceTooLong blocks the request; an accepted quote or a null result lets
            // saving go ahead.
            when (val decision = quoteClient.checkDistance(vehicleKey, distanceKm)) {
                is DistanceTooLong -> {
                    errorMessageState.value = appContext.getString(
                        R.string.passenger_distance_too_long,
                        String.format("%.1f", decision.maxDistanceKm)
                    )
                    // Returns before saving, and the finally block still clears the loading state
                    // and the submitting flag.
                    return
                }

                is QuoteAccepted, null -> {
                    // nothing blocks the request
                }
            }

            shipmentRepository.saveShipmentWithGeohash(shipment)

            // Reached only after the save completes without throwing, and receives the generated
            // id.
            onSuccess(shipmentId)
        } catch (error: Exception) {
            // Any exception from building, checking or saving lands here; a null message leaves
            // the error state null.
            errorMessageState.value = error.localizedMessage
        } finally {
            loadingState.value = false
            isSubmitting.set(false)
        }
    }
}
