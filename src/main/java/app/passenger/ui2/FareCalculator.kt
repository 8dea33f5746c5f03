/*
 * Estimates a ride fare in one of two ways, chosen by the ride's airport flag. Airport rides take
 * a fixed price from an airport table by direction and vehicle tier, or else the ride's stored
 * estimate. Other rides take distance, duration and surge from the ride or derive them, then pass
 * them with city pricing and the promotion to PricingMath.breakdown. Both paths apply the same
 * round-trip rounding and put one value in both fields of FareResult. The other overloads only
 * reorder arguments or replace a null PricingContext with a new one.
 */
package app.passenger.ui2

import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.AirportTaxiPricingConfig
import com.seltetix.core.models.Promo
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TaxiPricingData
import app.payment.PricingContext
import app.payment.PricingMath
import kotlin.math.ceil
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object FareCalculator {

    /** estimateFare by the names RideCreator passes (the promotion and the taxi configuration in other places). */
    fun estimateFare(
        ride: Ride, rideType: RideType, promotion: Promo?, airportTaxiConfig: AirportTaxiPricingConfig?, context: PricingContext, taxiConfig: TaxiPricingConfig?,
    ): FareResult = estimateFare(ride, rideType, taxiConfig, airportTaxiConfig, context, promotion)

    /**
     * The airport branch reads only config1 among the pricing inputs and ignores config, signals
     * and promo; the other branch never reads config1.
     */
    fun estimateFare(
        oldRide: Ride,
        newRideType: RideType,
        config: TaxiPricingConfig?,
        config1: AirportTaxiPricingConfig?,
        signals: PricingContext,
        promo: Promo?
    ): FareResult {
        return if (oldRide.isAirportTaxi) {
            val city = oldRide.pickupCity?.trim()?.takeIf { it.isNotEmpty() }
            // A missing or whitespace-only code leaves airport null, so the fare falls back to the
            // ride's estimatedFare.
            val airportCode = oldRide.airportCode?.trim()?.takeIf { it.isNotEmpty() }
            // City-specific entry first, then the airport's entry without a city, each from the given config before the default one.
            val airport = airportCode?.let {
                config1?.getAirport(it, city)
                    ?: AirportTaxiPricingConfig.defaultConfig.getAirport(it, city)
                    ?: config1?.getAirport(it)
                    ?: AirportTaxiPricingConfig.defaultConfig.getAirport(it)
            }

            val baseFare: Double = if (airport != null) {
                val direction = oldRide.airportDirection ?: "to_airport"
                // Joins the lowercased id, name and icon and tests for substrings, so "xl"
                // anywhere in any of the three picks the xl tier; every other type prices as
                // large.
                val tierKey = newRideType.run {
                    (id.lowercase() + " " + name.lowercase() + " " + icon.lowercase())
                }.let { s -> if (s.contains("xl") || s.contains("extra large")) "xl" else "large" }

                airport.priceTo(direction, tierKey)
            } else {
                // Also reached when the code is present but no table, given or default, has an
                // entry for it.
                oldRide.estimatedFare
            }

            // Round trips cost 1.9x, rounded up to the next multiple of 250.
            val apiFare = if (oldRide.isRoundTrip) {
                // Example: a base of 1000 gives 1900, and 1900 / 250 = 7.6 rounds up to 8, so the
                // fare is 2000.
                val priceWithSurcharge = baseFare * 1.9
                (ceil(priceWithSurcharge / 250.0) * 250.0)
            } else baseFare

            FareResult(apiFare, apiFare)
        } else {
            val city = oldRide.pickupCity?.trim()?.takeIf { it.isNotEmpty() }

            // A null config is replaced by a default-constructed one, so the lookups below always
            // have an object to query.
            val effectiveConfig = config ?: TaxiPricingConfig()
            // Looks up pricing by the city id first, then by the trimmed city name, and finally
            // uses the root pricing data.
            val cityPricing: TaxiPricingData = effectiveConfig.cityOverrideOrNull(oldRide.pickupCityId)
                ?: effectiveConfig.cityOverrideOrNull(city)
                ?: effectiveConfig.rootTaxiPricingData()

            // A stored distance is used as given; otherwise the fare uses straight-line legs,
            // routed through the stop when one exists.
            val distKm = oldRide.distance ?: run {
                val pickup = LatLng(
                    oldRide.pickupLocation.coordinate.latitude,
                    oldRide.pickupLocation.coordinate.longitude
                )
                val drop = LatLng(
                    oldRide.dropLocation.coordinate.latitude,
                    oldRide.dropLocation.coordinate.longitude
                )

                val stopCoord = (oldRide.stopLocation)?.coordinate
                if (stopCoord != null) {
                    val stop = LatLng(stopCoord.latitude, stopCoord.longitude)
                    distanceKm(pickup, stop) + distanceKm(stop, drop)
                } else {
                    distanceKm(pickup, drop)
                }
            }

            // Without a known duration, assume an average speed of 40 km/h.
            val durationSec =
                oldRide.estimatedDuration ?: oldRide.duration ?: ((distKm / 40.0) * 3600.0)
            // A stored multiplier below 1.0 is raised to 1.0, so 0.8 becomes 1.0. Only a missing
            // one is computed from the city's time ranges at signals.nowMs and the pickup point.
            val surgeMultiplier =
                oldRide.surgeMultiplier?.coerceAtLeast(1.0) ?: PricingMath.surge(
                    entries = cityPricing.timeRanges,
                    nowMs = signals.nowMs,
                    lat = oldRide.pickupLocation.coordinate.latitude,
                    lng = oldRide.pickupLocation.coordinate.longitude
                )

            // Example: 20 km with no duration gives 1800 s, passed as 30 min. A null promo
            // contributes 0.0 for both discounts, and an empty city name falls back to the pickup
            // city id.
            val breakdown = PricingMath.breakdown(
                type = newRideType,
                distKm = distKm,
                durMin = durationSec / 60.0,
                cityPricing = cityPricing,
                signals = signals,
                surgeMultiplier = surgeMultiplier,
                percentValue = promo?.percentValue ?: 0.0,
                fixedAmountValue = promo?.fixedAmountValue ?: 0.0,
                city = city ?: oldRide.pickupCityId
            )

            var total = breakdown.total
            if (oldRide.isRoundTrip) {
                total = (ceil((total * 1.9) / 250.0) * 250.0)
            }

            FareResult(total, total)
        }
    }

    /** estimateFare as FareEstimateCoroutine2 calls it, by these names, with no signals meaning none. */
    @JvmName("estimateFareFor")
    fun estimateFare(
        ride: Ride,
        rideType: RideType,
        taxiPricing: TaxiPricingConfig?,
        airportTaxiPricing: AirportTaxiPricingConfig?,
        pricingContext: PricingContext?,
        promo: Promo?,
    ): FareResult = estimateFare(ride, rideType, taxiPricing, airportTaxiPricing, pricingContext ?: PricingContext(), promo)

    // Great-circle distance in kilometres (haversine formula).
    fun distanceKm(a: LatLng, b: LatLng): Double {
        // Mean Earth radius in kilometres, so the result is in kilometres.
        val R = 6371.0
        val lat1 = a.latitude
        val lon1 = a.longitude
        val lat2 = b.latitude
        val lon2 = b.longitude
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val s1 = sin(dLat / 2.0).pow(2.0)
        val s2 = sin(dLon / 2.0).pow(2.0)
        val h = s1 + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * s2
        // c is the central angle in radians. Example: one degree of latitude gives c ≈ 0.01745,
        // which is about 111.2 km.
        val c = 2.0 * asin(sqrt(h))
        return R * c
    }
}
