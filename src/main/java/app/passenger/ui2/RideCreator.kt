/*
 * Builds a fare estimate for a ride, submits it as a ride request and hands the new ride's id to
 * onRideCreated.
 */
package app.passenger.ui2

import app.pricing.PricingContext
import app.ride.PricingConfigRepository
import app.ride.RideRepository
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Estimates the fare and submits the ride request; inProgress and the loading flag are always
 * reset, even when estimation throws.
 */
class RideCreator(
    private val ride: Ride,
    private val rideType: RideType,
    private val onRideCreated: (String) -> Unit,
    private val inProgress: AtomicBoolean,
    private val pricingRepository: PricingConfigRepository,
    private val rideRepository: RideRepository,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun create() {
        try {
            // A failed airport config fetch becomes null, so estimation still runs without airport
            // pricing.
            val airportConfig = runCatching { pricingRepository.fetchAirportTaxiConfig() }.getOrNull()
            // Unlike the two repository calls, estimateFare is not wrapped, so its exceptions
            // leave create() once the finally block has run.
            val estimation = FareCalculator.estimateFare(
                ride = ride,
                rideType = rideType,
                promotion = null,
                airportTaxiConfig = airportConfig,
                context = PricingContext(),
                null
            )
            // A failed request yields null, and the only sign of it is that onRideCreated is never
            // called; no error message is stored anywhere.
            val createdRide = runCatching {
                rideRepository.requestRide(
                    ride = ride,
                    rideType = rideType,
                    offeredFare = estimation.offeredFare,
                    minimumFare = estimation.minimumFare,
                    targetDriverId = null
                )
            }.getOrNull()

            createdRide?.let { onRideCreated(it.id) }
        } finally {
            loadingState.value = false
            inProgress.set(false)
        }
    }
}
