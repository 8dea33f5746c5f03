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
        // A failed fetch gives null pricing, and the estimate goes ahead with whatever config is
        // still available.
        val taxiPricing = runCatching { pricingRepository.fetchTaxiConfig() }.getOrNull()
        val airportPricing = runCatching { pricingRepository.fetchAirportTaxiConfig() }.getOrNull()
        val pricingContext = pricingStateFlow.value
        // A promo lookup that fails is treated the same as having no promo.
        val promo = runCatching { promoRepository.getPromo(ride.promoCode) }.getOrNull()
        val estimate = FareCalculator.estimateFare(
            ride = ride,
            rideType = rideType,
            taxiPricing = taxiPricing,
            airportTaxiPricing = airportPricing,
            pricingContext = pricingContext,
            promo = promo
        )
        // Airport rides send no payment method; any other ride without one defaults to cash,
        // titled with paymentLabel.
        val paymentMethod = if (ride.isAirportTaxi) {
            null
        } else {
            ride.paymentMethod
                ?: com.seltetix.core.models.PaymentMethod(type = com.seltetix.core.models.PaymentType.cash, name = paymentLabel)
        }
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
            onResult(updated)
        }.onFailure { throwable ->
            val message = throwable.localizedMessage ?: context.getString(R.string.passenger_fare_update_error)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
