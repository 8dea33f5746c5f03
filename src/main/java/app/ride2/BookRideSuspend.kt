/*
 * Books one ride as a suspend operation. bookRide turns the pickup, drop-off and optional stop
 * into Location values, works out the distance, service key and duration, checks the distance
 * limit, and builds the ride and its parameters through RideCreationHelper. It then publishes the
 * parameters and a searching copy of the ride to RideFlowCoordinator, reports loading off and
 * status "findDriver", and only then upserts the ride through the repository. invoke wraps all of
 * this, so any Exception clears the active ride, puts the coordinator back into search, and
 * reports a message through onError and a Toast. Every run ends with onFinished(false) and clears
 * the shared inProgress flag.
 */
package app.ride2

import android.content.Context
import android.widget.Toast
import app.booking.RideCreationHelper
import app.services.rideKindOf
import app.util.ClockUtils
import app.quote.QuoteAccepted
import app.quote.DistanceTooLong
import app.quote.QuoteCalculator
import app.payment.validateRideLocations
import app.passenger.ui2.RideFlowCoordinator
import app.passenger.ui2.RideKind
import app.ride.RideRepository
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Promo
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.RideType
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withTimeoutOrNull

/** Coroutine that books a ride, publishes it as searching and saves it. */
class BookRideSuspend(
    private val rideRepository: RideRepository,
    private val pickupName: String,
    private val pickupLatLng: LatLng,
    private val dropoffName: String,
    private val dropoffLatLng: LatLng,
    private val stopLatLng: LatLng?,
    private val fixedPrice: Double?,
    private val serviceType: RideKind?,
    private val rideType: RideType,
    private val context: Context,
    private val estimatedMinutes: Int?,
    private val discountAmount: Double,
    private val isPrepaid: Boolean,
    private val notes: String?,
    private val paymentMethod: PaymentMethod?,
    private val passenger: User?,
    private val promo: Promo?,
    private val customerNote: String?,
    private val tipAmount: Double,
    private val topboxInfo: MessageDraft?,
    private val paymentType: PaymentType?,
    private val extraCharge: Double,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onStatusChanged: (String) -> Unit,
    private val onError: (String) -> Unit,
    private val onFinished: (Boolean) -> Unit,
    private val inProgress: AtomicBoolean,
    private val stopName: String,
    private val fallbackStopName: String,
    private val mapHelper: FusedLocationProviderClient,
    private val isPriority: Boolean,
) {
    suspend operator fun invoke() {
        try {
            bookRide()
        } catch (e: Exception) {
            // A null localizedMessage falls back to the generic booking-failed string, so onError
            // and the Toast always get text.
            val msg = e.localizedMessage
                ?: context.getString(R.string.passenger_booking_failed)
            // This also undoes the publish made near the end of bookRide when the final upsert is
            // what failed.
            RideFlowCoordinator.updateActiveRide(null)
            RideFlowCoordinator.setRideSearchActive()
            onError(msg)
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } finally {
            // It runs on success and on failure alike; resetting inProgress lets the next booking
            // attempt start.
            onFinished(false)
            inProgress.set(false)
        }
    }

    private suspend fun bookRide() {
        val ridesCollection = rideRepository.ridesCollection
        // A fresh document reference is used here only for its id. Nothing is written until
        // upsertRideDocument at the end, so the id exists before the ride is built.
        val rideId = ridesCollection.document().id

        val pickup = Location(
            address = pickupName,
            coordinate = Coordinate(pickupLatLng.latitude, pickupLatLng.longitude),
        )
        val dropoffLoc = Location(
            address = dropoffName,
            coordinate = Coordinate(dropoffLatLng.latitude, dropoffLatLng.longitude),
        )
        val stopLoc = stopLatLng?.let { s ->
            val label = if (stopName.isEmpty()) fallbackStopName else stopName
            Location(
                address = label,
                coordinate = Coordinate(s.latitude, s.longitude),
            )
        }

        // A given distance wins; otherwise the straight legs via the optional stop are summed.
        val distanceKm = fixedPrice
            ?: if (stopLatLng != null) {
                // For example, legs of 3.2 km to the stop and 4.1 km from it give 7.3 km.
                GeoUtils.distanceKm(pickupLatLng, stopLatLng) + GeoUtils.distanceKm(stopLatLng, dropoffLatLng)
            } else {
                GeoUtils.distanceKm(pickupLatLng, dropoffLatLng)
            }
        // An explicit serviceType wins. When it is null or another kind, the key comes from
        // rideKindOf(rideType), and anything other than airport or tuktuk becomes "taxi".
        val serviceKey = when (serviceType) {
            RideKind.AIRPORT -> "airport"
            RideKind.TUKTUK -> "tuktuk"
            RideKind.TAXI -> "taxi"
            else -> when (rideKindOf(rideType)) {
                RideKind.AIRPORT -> "airport"
                RideKind.TUKTUK -> "tuktuk"
                else -> "taxi"
            }
        }
        // Distance limit check; a timeout counts as allowed.
        val wallet = withTimeoutOrNull(900L) {
            QuoteCalculator().checkDistance(serviceKey, distanceKm)
        }
        // A DistanceTooLong result throws here, and invoke's catch turns it into the user-facing
        // error. Its limit is printed with one decimal, so 25 becomes "25.0" in the default
        // locale.
        when (wallet) {
            is QuoteAccepted -> Unit
            is DistanceTooLong -> throw IllegalStateException(
                context.getString(
                    R.string.passenger_distance_too_long,
                    String.format("%.1f", wallet.maxDistanceKm)
                )
            )
            null -> {}
        }
        // With no estimate, the duration assumes 30 km/h. For example, 7.3 km gives 14.6,
        // truncated to 14 minutes; 0.2 km gives 0, raised to 1.
        val resolvedDuration = estimatedMinutes ?: (distanceKm / 30.0 * 60.0).toInt().coerceAtLeast(1)
        val driverWorld = RideCreationHelper.driverWorldForRide(rideType, serviceType)
        val createdAt = ClockUtils.currentTimestamp()
        // A negative discount is clamped to 0. The same payload goes to both buildRide and
        // buildRideParams, so the ride and its parameters agree.
        val farePayload = RideFarePayload(
            discountAmount.coerceAtLeast(0.0),
            isPrepaid,
        )
        // The four receiver and box fields are filled from topboxInfo only when rideType.rideKind
        // is "topbox"; otherwise they are null.
        val ride = RideCreationHelper.buildRide(
            rideId = rideId,
            notes = notes,
            pickupName = pickupName,
            dropoffName = dropoffName,
            pickupLocation = pickup,
            dropoffLocation = dropoffLoc,
            stop = stopLoc,
            rideType = rideType,
            distanceKm = distanceKm,
            resolvedDurationMinutes = resolvedDuration,
            paymentMethod = paymentMethod,
            passenger = passenger,
            driverWorldOverride = driverWorld,
            farePayload = farePayload,
            createdAt = createdAt,
            promoCode = promo?.code,
            customerNote = customerNote,
            tipAmount = tipAmount,
            receiverName = topboxInfo?.takeIf { rideType.rideKind == "topbox" }?.name,
            receiverPhone = topboxInfo?.takeIf { rideType.rideKind == "topbox" }?.phone,
            boxSizeNote = topboxInfo?.takeIf { rideType.rideKind == "topbox" }?.note,
            passengerRole = topboxInfo?.takeIf { rideType.rideKind == "topbox" }?.role,
        )
        val rideParams = RideCreationHelper.buildRideParams(
            pickup = pickup,
            dropoff = dropoffLoc,
            stop = stopLoc,
            rideType = rideType,
            paymentType = paymentType,
            promo = promo,
            extraCharge = extraCharge,
            farePayload = farePayload,
            serviceType = serviceType,
            isScheduled = false,
            tripPurpose = null,
        )

        // The result is discarded, and a run past 1500 ms simply returns null so booking
        // continues. An exception it throws still reaches invoke's catch.
        withTimeoutOrNull(1500L) {
            validateRideLocations(
                context,
                mapHelper,
                isPriority,
                pickupLatLng,
                dropoffLatLng,
            )
        }

        // The coordinator gets its own copy with status searching, and the parameters are set
        // before the active ride.
        val searchingRide = ride.copy(status = RideStatus.searching)
        RideFlowCoordinator.setRideParams(rideParams)
        RideFlowCoordinator.updateActiveRide(searchingRide)
        onLoadingChanged(false)
        onStatusChanged("findDriver")
        // The save comes last, after the UI has already switched to driver search.
        rideRepository.upsertRideDocument(ride)
    }
}
