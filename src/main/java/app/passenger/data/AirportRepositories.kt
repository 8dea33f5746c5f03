package app.passenger.data

import androidx.compose.runtime.mutableStateOf
import app.passenger.ui2.RideRequester
import app.passenger.ui2.VehicleOption
import app.places.RouteClient
import app.places.RouteResult
import app.ride.PricingConfigRepository
import app.ride.RideRepository
import app.ride.UserRepository
import app.ride2.IraqiCityLookup
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.AirportTaxiPricingConfig
import java.util.Date

/** A saved place of the airport screen: ui2's SavedPlace, the passenger's saved location. */
typealias SavedPlace = app.passenger.ui2.SavedPlace

/**
 * The airport ride's store: RideRequester builds the searching ride (looking its route up again)
 * and saves it; the answer is its id, and its failure message is thrown.
 */
class AirportBookingRepository(private val rides: RideRepository = RideRepository(), private val users: UserRepository = UserRepository()) {
    suspend fun createAirportBooking(
        userId: String,
        direction: String,
        airport: AirportTaxiPricingConfig.AirportConfig,
        vehicle: VehicleOption,
        origin: LatLng,
        destination: LatLng,
        originAddress: String,
        destinationAddress: String,
        city: String,
        route: RouteResult?,
        scheduledAt: Date?,
        passengerName: String?,
    ): String {
        var rideId: String? = null
        val error = mutableStateOf("")
        // RideRequester's parameters are positional: the city key is its "pickupAddress", the
        // user's id its "passengerName" and the direction its "passengerPhone".
        RideRequester(
            RouteClient(""), origin, destination, city, originAddress, destinationAddress, vehicle, airport, userId, direction, rides,
            { rideId = it }, "", mutableStateOf(users.getUser(userId)), mutableStateOf(scheduledAt != null), mutableStateOf(scheduledAt),
            error, mutableStateOf(true),
        ).request()
        return rideId ?: throw IllegalStateException(error.value)
    }
}

/** The airport screen's reads: the airport pricing document and the passenger's name. */
class PassengerProfileRepository(private val users: UserRepository = UserRepository()) {
    suspend fun loadAirportTaxiPricing(): AirportTaxiPricingConfig = PricingConfigRepository().fetchAirportTaxiConfig()

    suspend fun loadName(userId: String): String? = users.getUser(userId)?.let { "${it.firstName} ${it.lastName}".trim() }
}

/** The passenger's saved places, from the user document. */
class SavedPlacesRepository(private val users: UserRepository = UserRepository()) {
    suspend fun load(userId: String): List<SavedPlace> = users.getUser(userId)?.savedLocations.orEmpty().map { SavedPlace(it) }
}

/** The city the pickup lies in: the nearest known city to the point, else the one its name gives. */
class ServiceAreaRepository {
    fun findCity(point: LatLng?, city: String): String? =
        (IraqiCityLookup.nearestCitySlug(point?.latitude, point?.longitude) ?: IraqiCityLookup.resolveCitySlug(city))
            ?.let(IraqiCityLookup::cityNameForSlug)
}
