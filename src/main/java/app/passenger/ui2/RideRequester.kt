/*
 * Builds a complete airport taxi Ride from the chosen pickup, drop and vehicle option and saves it
 * through the ride repository. request() first asks the route client for a route on the default
 * dispatcher and falls back to an estimate when none comes back. It then fills the ride with a
 * fresh id, a trip code split into driver and user parts, and the option's fare. Success calls
 * onSuccess with the ride id, any exception is shown through the error state, and the loading flag
 * is cleared either way.
 */
package app.passenger.ui2

import app.ride2.IraqiCityLookup
import kotlinx.coroutines.withContext
import app.places.RouteClient
import app.places.RouteRequestLambda
import app.places.RouteResult
import app.ride.RideRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import app.text.ClockUtils
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.AirportTaxiPricingConfig
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Location
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideSecurity
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.RideTripInfo
import com.seltetix.core.models.RideType
import com.seltetix.core.models.User
import java.util.Date
import java.util.UUID

class RideRequester(
    private val client: RouteClient,
    private val pickup: LatLng,
    private val drop: LatLng,
    private val pickupAddress: String,
    private val pickupName: String,
    private val dropName: String,
    private val vehicleType: VehicleOption,
    private val airportConfig: AirportTaxiPricingConfig.AirportConfig,
    private val passengerName: String,
    private val passengerPhone: String,
    private val rideRepository: RideRepository,
    private val onSuccess: (String) -> Unit,
    private val defaultError: String,
    private val userState: MutableState<User?>,
    private val airportFlagState: MutableState<Boolean>,
    private val scheduledDateState: MutableState<Date?>,
    private val errorMessageState: MutableState<String>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun request() {
        try {
            // The id is made on the client, so the same value is saved in the ride and passed to
            // onSuccess.
            val rideId = UUID.randomUUID().toString()
            val tripCode = ClockUtils.generateCode()
            // A null route, or one without distanceMeters, falls back to distanceKm(pickup, drop);
            // with a route, 12500 m gives 12.5 km, and at the fallback speed 30 km gives 30 / 60 *
            // 3600 = 1800 seconds.
            val route = withContext(Dispatchers.Default, RouteRequestLambda(client, pickup, drop, emptyList(), null)) as RouteResult?
            val distanceKm = route?.distanceMeters?.div(1000.0) ?: distanceKm(pickup, drop)
            // Without a route, the duration is estimated at 60 km/h.
            val durationSeconds = route?.durationSeconds ?: (distanceKm / 60.0 * 3600.0)
            val cityName = IraqiCityLookup.cityNameFor(pickupAddress)
            // The trip code is split so that the driver sees its first two characters and the
            // passenger must supply its last two; for a code 4817 those are 48 and 17. The
            // scheduled pickup time is kept only when booleanValue(airportFlagState) is true and
            // is null otherwise.
            val ride = Ride(
                id = rideId,
                userId = passengerName,
                pickupLocation = Location(id = "pickup", address = pickupName, coordinate = Coordinate(pickup.latitude, pickup.longitude)),
                dropLocation = Location(id = "drop", address = dropName, coordinate = Coordinate(drop.latitude, drop.longitude)),
                pickupCity = cityName,
                pickupCityId = pickupAddress,
                rideType = RideType(id = vehicleType.id, name = vehicleType.title, icon = "car.fill", baseFare = vehicleType.fare, perKmRate = 0.0, perMinuteRate = 0.0, capacity = vehicleType.capacity, estimatedWaitTime = 5),
                status = RideStatus.searching,
                estimatedFare = vehicleType.fare,
                createdAt = Date(),
                passenger = userState.value,
                offeredFare = vehicleType.fare,
                distance = distanceKm,
                duration = durationSeconds.toDouble(),
                security = RideSecurity(
                    fullCode = tripCode,
                    userVisibleCode = tripCode,
                    driverVisibleCode = tripCode.take(2),
                    requiredUserDigits = tripCode.takeLast(2),
                    isVerified = false
                ),
                trip = RideTripInfo(
                    canStart = false,
                    startedAt = null,
                    endedAt = null
                ),
                isAirportTaxi = true,
                airportDirection = passengerPhone,
                scheduledPickupTime = if (booleanValue(airportFlagState)) scheduledDateState.value else null,
                airportCode = airportConfig.code,
                driverWorld = DriverWorld.taxi
            )

            // onSuccess runs only after saveRide returns, and an exception thrown by onSuccess
            // itself is also caught below and shown as an error.
            rideRepository.saveRide(ride)
            onSuccess(rideId)
        } catch (error: Exception) {
            // localizedMessage can be null, in which case the caller-supplied defaultError is
            // shown.
            errorMessageState.value = error.localizedMessage ?: defaultError
        } finally {
            loadingState.value = false
        }
    }
}
