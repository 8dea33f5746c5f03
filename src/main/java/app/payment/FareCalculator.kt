package app.payment

import androidx.compose.runtime.Composable
import app.pricing.PricingContext
import app.pricing.PricingMath
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingData

object FareCalculator {
    /** The wallet screen (route walletScreen); onTopUp is PaymentRouteInvoker's addMoney route. */
    @Composable
    fun PaymentOptionsScreen(onBack: Function0<*>, onTopUp: Function2<Any?, Any?, *>) {
        WalletScreen({ onBack.invoke() }, { amount, note -> onTopUp.invoke(amount, note) })
    }

    /** The top-up amount and gateway (route addMoney/{amount}/{method}); onPay opens the gateway's route. */
    @Composable
    fun PaymentAmountScreen(amount: Double?, method: String?, onPay: Function2<Any?, Any?, *>, onBack: Function0<*>) {
        TopUpAmountScreen(amount, method, { value, gateway -> onPay.invoke(value, gateway) }, { onBack.invoke() })
    }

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
