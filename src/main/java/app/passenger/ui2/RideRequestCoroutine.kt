/*
 * Builds a searching tuktuk Ride from the chosen points, city pricing and payment state, saves it
 * through RideRepository and reports its new id. Every step runs inside one try block. A failure
 * anywhere, from location validation to the save, ends as a message in errorState instead of a
 * result, and loadingState is cleared on either outcome.
 */
package app.passenger.ui2

import android.content.Context
import app.payment.validateRideLocations
import app.ride.RideRepository
import app.ride2.IraqiCityLookup
import app.text.ClockUtils
import com.google.android.gms.location.FusedLocationProviderClient as BookingListener
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Location
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideSecurity
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.RideTripInfo
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TukTukPricingConfig
import com.seltetix.core.models.User
import java.util.Date
import java.util.UUID

suspend fun rideRequestCoroutine(
    context: Context,
    repository: BookingListener,
    isBooking: Boolean,
    pickupLatLng: LatLng,
    dropLatLng: LatLng,
    city: String,
    distanceKm: Double,
    rideTypeName: String,
    tripNote: String,
    estimatedFare: Double?,
    rideRepository: RideRepository,
    onResult: (String) -> Unit,
    pricingConfigState: MutableState<com.seltetix.core.models.TukTukPricingConfig?>,
    pickupAddressState: MutableState<String?>,
    dropAddressState: MutableState<String?>,
    paymentTypeState: State<PaymentType>,
    userState: MutableState<User?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
    // Runs first, so an exception from it stops the request before an id is made or anything is
    // saved.
    validateRideLocations(context, repository, isBooking, pickupLatLng, dropLatLng)
    // A fresh random id per call, so repeated requests create separate rides.
    val rideId = java.util.UUID.randomUUID().toString()
    val now = ClockUtils.timestamp()
    // city is treated as a slug: the looked-up name drives pricing and pickupCity, while the slug
    // itself is stored as pickupCityId.
    val cityName = IraqiCityLookup.cityNameForSlug(city)
    // The config held in state wins; the built-in default is resolved for the same city only when
    // that state is null.
    val pricing = pricingConfigState.value?.resolveForCity(cityName)
        ?: TukTukPricingConfig.defaultConfig.resolveForCity(cityName)
    // Travel time in seconds at an average speed of 30 per hour
    val estimatedDuration = distanceKm / 30.0 * 3600.0
    // With distanceKm 6, estimatedDuration is 6 / 30 * 3600 = 720 seconds. A null estimatedFare
    // makes the !! below throw, and the catch turns that into an error message.
    val ride = Ride(
    id = rideId,
    userId = tripNote,
    pickupLocation = Location(
    id = "pickup",
    address = pickupAddressState.value,
    coordinate = Coordinate(latitude = pickupLatLng.latitude, longitude = pickupLatLng.longitude),
    ),
    dropLocation = Location(
    id = "drop",
    address = dropAddressState.value,
    coordinate = Coordinate(latitude = dropLatLng.latitude, longitude = dropLatLng.longitude),
    ),
    pickupCity = cityName,
    pickupCityId = city,
    rideType = RideType(
    id = "tuktuk",
    name = rideTypeName,
    icon = "bicycle",
    baseFare = pricing.baseFare,
    perKmRate = pricing.perKmRate,
    perMinuteRate = pricing.perMinuteRate,
    minFare = pricing.minCharge,
    capacity = pricing.capacity,
    estimatedWaitTime = pricing.estimatedWaitTime,
    rideDescription = "Fast & Affordable",
    rideDescriptionAr = "سريع واقتصادي",
    ),
    status = RideStatus.searching,
    passenger = userState.value,
    estimatedFare = estimatedFare!!,
    distance = distanceKm,
    estimatedDuration = estimatedDuration,
    createdAt = Date(),
    paymentMethod = PaymentMethod(
    id = paymentTypeState.value.name,
    type = paymentTypeState.value,
    name = paymentTypeState.value.name,
    ),
    security = RideSecurity(
    now,
    now,
    now.take(2),
    now.takeLast(2),
    false,
    ),
    trip = RideTripInfo(false, null, null),
    offeredFare = estimatedFare,
    driverWorld = DriverWorld.tuktuk,
    )
    // The save happens before onResult, so the callback only receives an id whose save returned
    // without throwing.
    rideRepository.saveRide(ride)
    onResult(rideId)
    } catch (ex: Exception) {
        // localizedMessage can be null, which leaves errorState null even though the request
        // failed.
        errorState.value = ex.localizedMessage
    } finally {
        // Resets the loading flag after both success and failure.
        loadingState.value = false
    }
}
