package app.booking

import app.passenger.ui2.RideKind
import app.passenger.ui2.RideRequestParams
import app.ride2.IraqiCityResolver
import app.ride2.RideFarePayload
import app.services.rideKindOf
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Location
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Promo
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideSecurity
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.RideTripInfo
import com.seltetix.core.models.RideType
import com.seltetix.core.models.User
import java.util.Date

/** Builds the ride document and the request parameters of a booking. */
object RideCreationHelper {
    /** The drivers a ride is offered to: the explicit service first, else the kind of its ride type. */
    fun driverWorldForRide(rideType: RideType, serviceType: RideKind?): DriverWorld = when (serviceType ?: rideKindOf(rideType)) {
        RideKind.TUKTUK -> DriverWorld.tuktuk
        RideKind.AIRPORT -> DriverWorld.airport
        RideKind.CRANE -> DriverWorld.crane
        RideKind.KIA, RideKind.PICKUP -> DriverWorld.kia
        else -> DriverWorld.taxi
    }

    /**
     * A searching ride of the signed-in passenger (notes stand in for a missing passenger id) with
     * the payload's fare as estimate and offer, a fresh pin, and a tip as its urgency fee.
     */
    fun buildRide(
        rideId: String, notes: String?, pickupName: String, dropoffName: String, pickupLocation: Location,
        dropoffLocation: Location, stop: Location?, rideType: RideType, distanceKm: Double, resolvedDurationMinutes: Int,
        paymentMethod: PaymentMethod?, passenger: User?, driverWorldOverride: DriverWorld, farePayload: RideFarePayload,
        createdAt: Date, promoCode: String?, customerNote: String?, tipAmount: Double, receiverName: String?,
        receiverPhone: String?, boxSizeNote: String?, passengerRole: String?,
    ): Ride {
        val pin = E7.e_2.F()
        return Ride(
            id = rideId, userId = passenger?.id ?: notes, pickupLocation = pickupLocation, dropLocation = dropoffLocation,
            pickupCity = IraqiCityResolver.resolveCityName(pickupName), pickupCityId = IraqiCityResolver.resolveCityName(pickupName),
            dropCity = IraqiCityResolver.resolveCityName(dropoffName), rideType = rideType, status = RideStatus.searching,
            passenger = passenger, estimatedFare = farePayload.estimatedFare, offeredFare = farePayload.estimatedFare,
            isRoundTrip = farePayload.isRoundTrip, minimumFare = rideType.minFare, distance = distanceKm,
            estimatedDuration = resolvedDurationMinutes * 60.0, createdAt = createdAt, paymentMethod = paymentMethod,
            stopLocation = stop, promoCode = promoCode, security = RideSecurity(pin, pin, pin.take(2), pin.takeLast(2), false),
            trip = RideTripInfo(false, null, null), isUrgent = tipAmount > 0, urgencyFee = tipAmount.takeIf { it > 0 },
            driverWorld = driverWorldOverride, topBoxRecipientName = receiverName, topBoxRecipientPhone = receiverPhone,
            topBoxNotes = boxSizeNote, topBoxFarePayer = passengerRole,
        )
    }

    /** What the searching screen shows and re-requests with; extraCharge is the fare's floor. */
    fun buildRideParams(
        pickup: Location, dropoff: Location, stop: Location?, rideType: RideType, paymentType: PaymentType?, promo: Promo?,
        extraCharge: Double, farePayload: RideFarePayload, serviceType: RideKind?, isScheduled: Boolean, tripPurpose: String?,
    ) = RideRequestParams(
        pickup.coordinate.latitude, pickup.coordinate.longitude, pickup.address,
        dropoff.coordinate.latitude, dropoff.coordinate.longitude, dropoff.address, rideType.id,
        stop?.coordinate?.latitude, stop?.coordinate?.longitude, stop?.address, false, promo?.code, paymentType?.name,
        farePayload.estimatedFare, extraCharge.takeIf { it > 0 }, rideType.name, farePayload.isRoundTrip,
        tripPurpose ?: serviceType?.name?.lowercase(),
    )
}
