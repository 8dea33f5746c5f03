package app.payment

import app.pricing.PricingContext
import app.pricing.PricingMath
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingData

object FareCalculator {
    /**
     * The fare of rideType for the trip: without a distance the given estimate stands; without a
     * duration 30 km/h is assumed; surge applies only when asked for and the pickup is known. The
     * result never drops below minimumFare.
     */
    fun calculateFare(
        rideType: RideType,
        distanceKm: Double?,
        durationMinutes: Int?,
        pricingData: TaxiPricingData,
        cityName: String,
        pickupLocation: LatLng?,
        pricingContext: PricingContext?,
        minimumFare: Double,
        estimatedFare: Double,
        includeSurge: Boolean,
    ): Double {
        if (distanceKm == null) return estimatedFare
        val now = System.currentTimeMillis()
        val surge = if (includeSurge && pickupLocation != null) {
            PricingMath.surge(pricingData.timeRanges, now, pickupLocation.latitude, pickupLocation.longitude, pricingContext?.pricing)
        } else 1.0
        val minutes = durationMinutes?.toDouble() ?: (distanceKm / 30.0 * 60.0)
        val fare = PricingMath.breakdown(rideType, distanceKm, minutes, pricingData, pricingContext, surge, 0.0, 0.0, cityName, now)
        return maxOf(fare.total, minimumFare)
    }
}
