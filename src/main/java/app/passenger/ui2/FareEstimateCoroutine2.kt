/*
 * Re-prices a ride for a new ride type and submits the change. FareEstimateCoroutine2 gathers the
 * taxi and airport pricing configs, the current pricing context and the ride's promo, and builds
 * an estimate with FareCalculator. It then asks the ride repository to change the type, passing
 * the estimate's offered and minimum fares. On success the shared ride status turns to SEARCHING
 * and the updated ride goes to onResult; on failure a short toast shows the error. The two wrapper
 * classes cast untyped states and callbacks into this class's types and run it as suspend lambdas
 * taking a CoroutineScope.
 */
package app.passenger.ui2

import android.widget.Toast

import com.toptaxi.passenger.R

import androidx.compose.runtime.MutableState

internal class FareEstimateCoroutine2(
    private val pricingRepository: app.ride.PricingConfigRepository,
    private val promoRepository: app.ride.PromoRepository,
    private val rideRepository: app.ride.RideRepository,
    private val pricingStateFlow: MutableState<com.seltetix.app.passenger.pricing.PricingContext?>,
    private val rideStatus: MutableState<RideStatus2>,
    private val context: android.content.Context,
    private val ride: com.seltetix.core.models.Ride,
    private val rideType: com.seltetix.core.models.RideType,
    private val paymentLabel: String,
    private val onResult: (com.seltetix.core.models.Ride) -> Unit
) {
    suspend fun run() {
        // Each fetch failure becomes null instead of aborting the run, so FareCalculator gets
        // whichever configs did load.
        val taxiPricing = runCatching { pricingRepository.fetchTaxiConfig() }.getOrNull()
        val airportPricing = runCatching { pricingRepository.fetchAirportTaxiConfig() }.getOrNull()
        val pricingContext = pricingStateFlow.value
        // The promo code is passed as the ride holds it, and a failed lookup also becomes null
        // rather than stopping the estimate.
        val promo = runCatching { promoRepository.getPromo(ride.promoCode) }.getOrNull()
        // The estimate's offeredFare and minimumFare are later passed to changeRideType unchanged.
        val estimate = FareCalculator.estimateFare(
            ride = ride,
            rideType = rideType,
            taxiPricing = taxiPricing,
            airportTaxiPricing = airportPricing,
            pricingContext = pricingContext,
            promo = promo
        )
        // Airport taxi rides send no payment method at all. Other rides send their own method, or
        // a cash method named with paymentLabel when they have none.
        val paymentMethod = if (ride.isAirportTaxi) {
            null
        } else {
            ride.paymentMethod
                ?: com.seltetix.core.models.PaymentMethod(type = com.seltetix.core.models.PaymentType.cash, name = paymentLabel)
        }
        // Only the repository call's failure is caught here, since the fetches above already
        // turned their failures into null.
        runCatching {
            rideRepository.changeRideType(
                ride,
                rideType,
                estimate.offeredFare,
                estimate.minimumFare,
                paymentMethod
            )
        }.onSuccess { updated ->
            rideStatus.value = RideStatus2.SEARCHING
            // The status is set before onResult runs, so the callback already sees SEARCHING.
            onResult(updated)
        }.onFailure { throwable ->
            val message = throwable.localizedMessage ?: context.getString(R.string.passenger_fare_update_error)
            // The exception's localized message takes priority, and the string resource is used
            // only for exceptions that carry none.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * A ride type change as the ride sheet's handler launches it (RideRequestHandler mode 0): the
 * re-pricing of FareEstimateCoroutine2, with the pricing signals and the search status in the two
 * states it hands over and the cash label in paymentLabel; the continuation slot is always null.
 */
@Suppress("UNCHECKED_CAST")
internal class FareEstimateCoroutine(
    private val pricingRepository: app.ride.PricingConfigRepository,
    private val promoRepository: app.ride.PromoRepository,
    private val rideRepository: app.ride.RideRepository,
    private val pricingState: MutableState<*>,
    private val statusState: MutableState<*>,
    private val context: android.content.Context,
    private val ride: com.seltetix.core.models.Ride,
    private val rideType: com.seltetix.core.models.RideType,
    private val paymentLabel: String,
    private val continuation: kotlin.coroutines.Continuation<*>?,
    private val onResult: Function1<*, *>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The unchecked casts assume the handler passed states and a callback of exactly these
        // types. Because of erasure, a mismatch does not fail at the cast but only when a value is
        // read or the callback is called.
        FareEstimateCoroutine2(
            pricingRepository, promoRepository, rideRepository,
            pricingState as MutableState<com.seltetix.app.passenger.pricing.PricingContext?>,
            statusState as MutableState<RideStatus2>, context, ride, rideType, paymentLabel,
            onResult as (com.seltetix.core.models.Ride) -> Unit,
        ).run()
    }
}

/**
 * The same change as the booking path launches it (RideRequestHandler mode 1): its first state is
 * the busy flag the handler checks, held true while the change runs (guess: it prices with no
 * pricing signals, as FareEstimateCoroutine2 does when none are loaded).
 */
@Suppress("UNCHECKED_CAST")
internal class RideBookingCoroutine(
    private val pricingRepository: app.ride.PricingConfigRepository,
    private val promoRepository: app.ride.PromoRepository,
    private val rideRepository: app.ride.RideRepository,
    private val busyState: MutableState<*>,
    private val statusState: MutableState<*>,
    private val context: android.content.Context,
    private val ride: com.seltetix.core.models.Ride,
    private val rideType: com.seltetix.core.models.RideType,
    private val paymentLabel: String,
    private val continuation: kotlin.coroutines.Continuation<*>?,
    private val onResult: Function1<*, *>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val busy = busyState as MutableState<Boolean>
        // The flag is raised before the run and lowered in finally, so it returns to false even
        // when the run throws or the coroutine is cancelled.
        busy.value = true
        try {
            // The fresh state holding null belongs to this call alone, so no pricing context from
            // outside reaches this estimate.
            FareEstimateCoroutine2(
                pricingRepository, promoRepository, rideRepository, androidx.compose.runtime.mutableStateOf(null),
                statusState as MutableState<RideStatus2>, context, ride, rideType, paymentLabel,
                onResult as (com.seltetix.core.models.Ride) -> Unit,
            ).run()
        } finally {
            busy.value = false
        }
    }
}
