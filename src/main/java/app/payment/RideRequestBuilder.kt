package app.payment

import app.booking.RideCreationHelper
import app.passenger.ui2.RideKind
import app.ride2.RideFarePayload
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Location
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType
import com.seltetix.core.models.User

/** The passenger's saved method of the chosen type (with its id and balance), else the chosen one. */
fun defaultPaymentMethod(user: User, paymentMethod: PaymentMethod): PaymentMethod =
    user.paymentMethods.firstOrNull { it.type == paymentMethod.type } ?: paymentMethod

/** The request parameters of a booking, offering the payload's fare; the route itself is not kept. */
fun buildRideRequest(
    pickup: Location, dropoff: Location, stop: Location?, type: RideType, paymentType: PaymentType, routePoints: List<LatLng>?,
    routeDistanceMeters: Double?, fare: RideFarePayload, kind: RideKind, isIntercity: Boolean, intercityCategory: String?,
) = RideCreationHelper.buildRideParams(pickup, dropoff, stop, type, paymentType, null, 0.0, fare, kind, false, null)
    .copy(isIntercity = isIntercity, rideTypeName = intercityCategory ?: type.name)
