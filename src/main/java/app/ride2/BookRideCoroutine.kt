/*
 * Books an intercity taxi ride as a suspend function object. It builds locations from the pickup,
 * drop and optional stop coordinates, derives distance and duration, and rejects trips the quote
 * calculator marks too long. It then assembles a Ride with a PIN-based security block. The ride
 * and a separate ride request go to RideFlowCoordinator before the repository upserts the ride
 * document. Any exception clears the coordinator's active ride and reports the message through
 * onError and a toast, and onFinished(false) runs on both paths.
 */
package app.ride2

import android.content.Context
import android.widget.Toast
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
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import app.quote.QuoteCalculator
import app.quote.QuoteAccepted
import app.quote.DistanceTooLong
import app.payment.buildRideRequest
import app.payment.defaultPaymentMethod
import app.passenger.ui2.RideFlowCoordinator
import app.passenger.ui2.RideKind
import app.ride.RideRepository
import java.util.Date

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be invoked directly as a
 * suspending block; invoke never uses the scope argument.
 */
class BookRideCoroutine(
    private val repository: RideRepository,
    private val pickupName: String,
    private val pickupLatLng: LatLng,
    private val dropName: String,
    private val dropLatLng: LatLng,
    private val stopLatLng: LatLng?,
    private val distanceOverride: Double?,
    private val context: Context,
    private val durationOverride: Int?,
    private val estimatedFare: Double?,
    private val user: User,
    private val paymentMethod: PaymentMethod,
    private val pickupNote: String,
    private val dropNote: String,
    private val extraNoteA: String,
    private val extraNoteB: String,
    private val paymentType: PaymentType,
    private val onSearching: (Boolean) -> Unit,
    private val onStatus: (String) -> Unit,
    private val onError: (String) -> Unit,
    private val onFinished: (Boolean) -> Unit,
    private val stopName: String,
    private val stopNameFallback: String,
    private val listener: FusedLocationProviderClient,
    private val withRoute: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The id of a new document reference from the rides collection becomes the Ride id,
            // which the final upsert writes.
            val rideId = repository.ridesCollection.document().id
            val pickupLocation = Location(
                address = pickupName,
                coordinate = Coordinate(pickupLatLng.latitude, pickupLatLng.longitude)
            )
            val dropLocation = Location(
                address = dropName,
                coordinate = Coordinate(dropLatLng.latitude, dropLatLng.longitude)
            )
            val stopLocation = stopLatLng?.let {
                Location(
                    address = if (stopName.isBlank()) stopNameFallback else stopName,
                    coordinate = Coordinate(it.latitude, it.longitude)
                )
            }
            // An explicit distanceOverride wins; otherwise both legs through the stop are summed,
            // or pickup to drop is measured directly. The value is taken as kilometres, since
            // routeDistanceMeters multiplies it by 1000.
            val distance = distanceOverride ?: if (stopLatLng != null) {
                val legA = GeoUtils.distanceKm(pickupLatLng, stopLatLng)
                val legB = GeoUtils.distanceKm(stopLatLng, dropLatLng)
                legA + legB
            } else {
                GeoUtils.distanceKm(pickupLatLng, dropLatLng)
            }
            val adminPricing = QuoteCalculator().checkDistance("taxi", distance)
            // A too-long quote aborts the booking with a user-facing message
            when (adminPricing) {
                is QuoteAccepted -> Unit
                is DistanceTooLong -> {
                    // The localized message shows the limit to one decimal, e.g. 120 becomes
                    // "120.0"; the catch below shows it to the user.
                    throw IllegalStateException(
                        context.getString(
                            R.string.passenger_distance_too_long,
                            String.format("%.1f", adminPricing.maxDistanceKm)
                        )
                    )
                }
                // A null check result lets booking continue, just like an accepted quote.
                null -> Unit
            }
            // Without an override, minutes are estimated at 30 km/h with a floor of 1: 45 km gives
            // 45 / 30 * 60 = 90, and 0.3 km gives 0, raised to 1.
            val duration = durationOverride ?: (maxOf(1, (distance / 30.0 * 60).toInt()))
            val ridePin = E7.e_2.F()
            // The driver sees only the PIN's first two characters and the passenger must supply
            // its last two; the full PIN starts unverified.
            val rideSecurity = RideSecurity(
                fullCode = ridePin,
                userVisibleCode = ridePin,
                driverVisibleCode = ridePin.take(2),
                requiredUserDigits = ridePin.takeLast(2),
                isVerified = false
            )
            val tripInfo = RideTripInfo(
                canStart = false,
                startedAt = null,
                endedAt = null
            )
            // estimatedFare!! throws on a null fare, which lands in the catch before the
            // coordinator or repository is touched. The rates are zero, so baseFare carries the
            // whole fare.
            val intercityRideType = RideType(
                name = "Intercity",
                icon = "car.fill",
                baseFare = estimatedFare!!,
                perKmRate = 0.0,
                perMinuteRate = 0.0,
                capacity = 4,
                estimatedWaitTime = 10,
                rideDescription = "Between cities",
                rideDescriptionAr = "بين المدن"
            )
            // estimatedDuration multiplies the minute estimate by 60, so 90 becomes 5400.0.
            var ride = Ride(
                id = rideId,
                userId = pickupNote,
                pickupLocation = pickupLocation,
                dropLocation = dropLocation,
                pickupCity = pickupName,
                pickupCityId = pickupName,
                dropCity = dropNote,
                rideType = intercityRideType,
                status = RideStatus.searching,
                passenger = user,
                estimatedFare = estimatedFare,
                distance = distance,
                estimatedDuration = duration.toDouble() * 60.0,
                createdAt = Date(),
                paymentMethod = defaultPaymentMethod(user, paymentMethod),
                stopLocation = stopLocation,
                offeredFare = estimatedFare,
                security = rideSecurity,
                trip = tripInfo,
                isIntercity = true,
                intercityFromCity = extraNoteA,
                intercityToCity = extraNoteB,
                driverWorld = DriverWorld.taxi
            )
            val fare = estimatedFare
            // A negative fare is clamped to zero, e.g. -5.0 becomes 0.0.
            val farePayload = RideFarePayload(
                fare.coerceAtLeast(0.0),
                false
            )
            val rideRequest = buildRideRequest(
                pickup = pickupLocation,
                dropoff = dropLocation,
                stop = stopLocation,
                type = ride.rideType,
                paymentType = paymentType,
                routePoints = null,
                routeDistanceMeters = distance * 1000.0,
                fare = farePayload,
                kind = RideKind.TAXI,
                isIntercity = true,
                intercityCategory = "Intercity"
            )
            // Route loading gets at most 1.5 seconds; on timeout it is cancelled and booking
            // continues, and its result is discarded either way.
            withTimeoutOrNull(1500L) { RouteLoadTask(context, listener, withRoute, pickupLatLng, dropLatLng).load() }
            val activeRide = ride.copy(status = RideStatus.searching)
            // The coordinator holds the request and active ride before the upsert, so if the
            // upsert fails, the catch clears the active ride again.
            RideFlowCoordinator.setRideParams(rideRequest)
            RideFlowCoordinator.updateActiveRide(activeRide)
            onSearching(false)
            onStatus("findDriver")
            repository.upsertRideDocument(ride)
        } catch (e: Exception) {
            // The generic booking-failed string is used when the exception has no message.
            val message = e.localizedMessage ?: context.getString(R.string.passenger_booking_failed)
            RideFlowCoordinator.updateActiveRide(null)
            RideFlowCoordinator.setRideSearchActive()
            onError(message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } finally {
            // Runs after success and failure alike, always passing false.
            onFinished(false)
        }
    }
}
