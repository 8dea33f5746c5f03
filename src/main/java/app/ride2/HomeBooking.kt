package app.ride2

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.passenger.ui2.RideKind
import app.ride.RideRepository
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Promo
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The booking half of the home's body (MapUtils.MapScreen holds the states): [fareFor] prices a
 * ride type for the home's route, FareForRideFunction on the pickup city's pricing (what
 * HomeFareState.fareForRideType holds), and [requestRide] is HomeRideActions.requestRide,
 * rideRequestAction over the home's values, whose searching ride opens the driver search.
 */
class HomeBooking(val fareFor: (RideType) -> Double, val requestRide: () -> Unit)

/**
 * The home's booking for its current values. rideRequestAction's arguments are positional and
 * some are named for other things (its "estimatedPrice" is the distance, "passengerCount" the
 * minutes, "baseFare" the fare, "isScheduled" the round trip, "distanceKm" the rush fee), as
 * BookRideSuspend reads them; its one in-flight guard lives as long as the home.
 */
@Composable
fun rememberHomeBooking(
    userId: String?,
    user: User?,
    pickup: LatLng?,
    pickupAddress: String,
    drop: LatLng?,
    dropAddress: String,
    stop: LatLng?,
    stopAddress: String,
    rideType: RideType?,
    service: RideKind?,
    taxiConfig: TaxiPricingConfig?,
    distanceKm: Double?,
    durationMinutes: Int?,
    roundTrip: Boolean,
    payment: PaymentMethod?,
    paymentType: PaymentType,
    promo: Promo?,
    onNavigate: (String) -> Unit,
): HomeBooking {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repository = remember { RideRepository() }
    val inFlight = remember { AtomicBoolean(false) }
    val locationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
    val city = IraqiCityResolver.resolveCityName(pickupAddress)
    val pricing = (taxiConfig ?: TaxiPricingConfig()).resolveForCity(city.ifBlank { null })
    val fareFor = FareForRideFunction(city.isNotBlank(), distanceKm, durationMinutes, pricing, city, city, pickup, null, 0.0, 0.0, true)
    val fare = rideType?.let(fareFor) ?: 0.0
    val requestRide = rideRequestAction(
        userId, pickupAddress, user?.phoneNumber, dropAddress,
        { message -> if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show() },
        context.getString(R.string.passenger_booking_missing_fields), pickup, drop,
        context.getString(R.string.passenger_booking_missing_points), rideType,
        context.getString(R.string.passenger_booking_no_ride_type), context, inFlight, {}, stop, stopAddress, {}, scope, repository,
        distanceKm, service, durationMinutes, fare, roundTrip, payment, user, promo, 0.0, null, paymentType, 0.0, {},
        onNavigate, context.getString(R.string.parity18f_stop_point), locationClient, false,
    )
    return HomeBooking(fareFor, requestRide)
}
