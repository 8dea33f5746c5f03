package app.pricing

import app.geo.GeohashEncoder
import app.ride.CityAliases
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingData
import com.seltetix.core.models.TimeRange
import java.util.Calendar
import kotlin.math.ceil

/** A fare's parts: the surged trip fare, the surcharges added and the discounts taken off. */
data class FareBreakdown(val subtotal: Double, val surcharge: Double, val discount: Double, val total: Double)

/** City keys the pricing lookups compare override keys and city ids by, and the fare rules. */
object PricingMath {
    /**
     * The canonical city key for an English, Arabic or alias spelling; blank input gives null.
     */
    fun cityKey(name: String?): String? = CityAliases.normalizeCity(name).ifEmpty { null }

    /** Kilometres charged at the ride type's short-trip rate before its long-trip rate applies. */
    const val LONG_TRIP_KM = 10.0

    private fun hourOf(nowMs: Long) = Calendar.getInstance().apply { timeInMillis = nowMs }.get(Calendar.HOUR_OF_DAY)

    /** Whether the device-local hour lies in [start, end), a window past midnight (22 to 5) wrapping. */
    private fun inWindow(hour: Int, start: Int, end: Int) = if (start <= end) hour in start until end else hour >= start || hour < end

    /**
     * The highest multiplier of the time ranges holding nowMs and, when zone surge is on, of the
     * surge zone whose geohash prefixes the pickup's; never below 1.
     */
    fun surge(entries: List<TimeRange>, nowMs: Long, lat: Double, lng: Double, zones: SurgeConfig? = null): Double {
        val timed = entries.filter { inWindow(hourOf(nowMs), it.startHour, it.endHour) }.maxOfOrNull { it.multiplier } ?: 1.0
        val zone = zones?.takeIf { it.enabled }?.let { config ->
            val hash = GeohashEncoder.encode(lat, lng, config.geohashPrecision)
            config.zones.filterKeys { it.isNotEmpty() && hash.startsWith(it) }.values.maxOrNull()
        } ?: 1.0
        return maxOf(1.0, timed, zone)
    }

    /**
     * Base fare plus distance (the city's long-trip rate past LONG_TRIP_KM) plus time, each rate from
     * the city's config of the ride type where it has one, times the surge, raised to the ride
     * type's and the city's minimum; rain and night surcharges are added,
     * then the promo (percent, then fixed), program and service discounts are taken off. The total
     * is rounded up to a multiple of 250 and never negative.
     */
    fun breakdown(
        type: RideType,
        distKm: Double,
        durMin: Double,
        cityPricing: TaxiPricingData,
        signals: PricingContext?,
        surgeMultiplier: Double,
        percentValue: Double,
        fixedAmountValue: Double,
        city: String?,
        nowMs: Long = System.currentTimeMillis(),
    ): FareBreakdown {
        val config = cityPricing.rideTypes.firstOrNull { it.id == type.id }
        val perKm = config?.perKm ?: type.perKmRate
        val perKmLong = config?.perKmLong?.takeIf { it > 0 } ?: perKm
        val distanceFare = minOf(distKm, LONG_TRIP_KM) * perKm + maxOf(0.0, distKm - LONG_TRIP_KM) * perKmLong
        val trip = ((config?.baseFare ?: type.baseFare) + distanceFare + durMin * (config?.perMinuteRate ?: type.perMinuteRate)) * surgeMultiplier
        val subtotal = maxOf(trip, config?.minFare ?: type.minFare, cityPricing.minCharge)
        val key = cityKey(city)
        val weather = signals?.fees?.takeIf { it.enabled }
        val rain = if (weather?.rainingByCity?.get(key) == true) weather.rainSurchargeByCity[key] ?: weather.defaultRainSurcharge else 0.0
        val night = if (weather != null && inWindow(hourOf(nowMs), weather.nightStartHour, weather.nightEndHour)) weather.nightSurcharge else 0.0
        val gross = subtotal + rain + night
        val program = signals?.programDiscounts?.takeIf { it.enabled }?.byType?.let { it[type.id.lowercase()] ?: it[type.rideKind] } ?: 0.0
        val service = signals?.serviceDiscounts?.cityOverrides?.get(key)?.get("taxi")?.takeIf { it.active }?.amountIQD ?: 0.0
        val discount = gross * percentValue / 100.0 + fixedAmountValue + program + service
        return FareBreakdown(subtotal, rain + night, discount, maxOf(0.0, ceil((gross - discount) / 250.0) * 250.0))
    }
}
