/*
 * Prices a given ride type by passing the captured distance, duration, pricing data, city, pickup
 * location, minimum and estimated fares and surge flag to FareCalculator. It returns 0.0 while the
 * pickup city is unconfirmed.
 */
package app.ride2

import app.payment.FareCalculator
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingData
import app.pricing.PricingContext

class FareForRideFunction(
        private val pickupCityConfirmed: Boolean,
        private val distanceKm: Double?,
        private val durationMinutes: Int?,
        private val pricingData: TaxiPricingData,
        private val cityName: String?,
        private val fallbackCityName: String,
        private val pickupLocation: LatLng?,
        private val pricingContext: PricingContext?,
        private val minimumFare: Double,
        private val estimatedFare: Double,
        private val includeSurge: Boolean
    ) : Function1<RideType, Double> {
        override fun invoke(rideType: RideType): Double {
            // Until the pickup city is confirmed, every ride type is priced at 0.0 and
            // FareCalculator is not called.
            if (!pickupCityConfirmed) return 0.0
            // A null cityName falls back to fallbackCityName, so the calculator always receives a
            // city name.
            return FareCalculator.calculateFare(
                    rideType = rideType,
                    distanceKm = distanceKm,
                    durationMinutes = durationMinutes,
                    pricingData = pricingData,
                    cityName = cityName ?: fallbackCityName,
                    pickupLocation = pickupLocation,
                    pricingContext = pricingContext,
                    minimumFare = minimumFare,
                    estimatedFare = estimatedFare,
                    includeSurge = includeSurge
            )
        }
    }
