/*
 * Holds the taxi pricing settings read from Firestore and turns them into a TaxiPricingData for a
 * given city. resolveForCity tries cityOverrideOrNull, which checks cityOverrides from strict to
 * loose key matches, then falls back to rootTaxiPricingData built from the top-level fields. Any
 * override returned has its empty ride-type and time-range lists filled from the root config.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName
import java.util.Date
import app.pricing.PricingMath

// ============================================================
// TAXI PRICING CONFIG (stored in Firestore)
// ============================================================

data class TaxiPricingConfig(
    val id: String = "taxi_pricing",
    @get:PropertyName("isServiceActive")
    @set:PropertyName("isServiceActive")
    var isServiceActive: Boolean = true,
    val rideTypes: List<TaxiRideTypeConfig> = defaultRideTypes(),
    val timeRanges: List<TimeRange> = emptyList(),
    val minCharge: Double = 3000.0,
    val urgencyConfig: UrgencyConfig = UrgencyConfig(),
    val cityOverrides: Map<String, TaxiPricingData>? = null,
    val updatedAt: Date? = null,
    val updatedBy: String? = null,
) {
    companion object {
        /**
         * Four default tiers, used when a document has no rideTypes; XL seats six and the others
         * seat four.
         */
        fun defaultRideTypes(): List<TaxiRideTypeConfig> = listOf(
            TaxiRideTypeConfig(id = "economy", name = "Economy", icon = "car.fill", baseFare = 750.0, perKm = 250.0, perKmLong = 150.0, maxPassengers = 4, etaMinutes = 5),
            TaxiRideTypeConfig(id = "plus", name = "Plus", icon = "car.fill", baseFare = 1250.0, perKm = 350.0, perKmLong = 200.0, maxPassengers = 4, etaMinutes = 3),
            TaxiRideTypeConfig(id = "business", name = "Business", icon = "car.fill", baseFare = 1750.0, perKm = 500.0, perKmLong = 300.0, maxPassengers = 4, etaMinutes = 4),
            TaxiRideTypeConfig(id = "xl", name = "XL", icon = "car.fill", baseFare = 2500.0, perKm = 600.0, perKmLong = 400.0, maxPassengers = 6, etaMinutes = 6),
        )
    }

    /**
     * Only empty lists are replaced; minCharge, urgencyConfig, isServiceActive and topBox keep the
     * override's own values, even when those are the defaults.
     */
    private fun backfilled(config: TaxiPricingConfig, data: TaxiPricingData): TaxiPricingData =
        data.copy(
            rideTypes = data.rideTypes.ifEmpty { config.rideTypes },
            timeRanges = data.timeRanges.ifEmpty { config.timeRanges },
        )

    /** Exact key, case-insensitive key, normalized city, canonical key, or city match across override keys. */
    fun cityOverrideOrNull(city: String?): TaxiPricingData? {
        val trimmed = city?.trim().orEmpty()
        // A null or blank city returns null, so resolveForCity uses the root pricing.
        if (trimmed.isEmpty()) return null
        val overrides = cityOverrides?.takeIf { it.isNotEmpty() } ?: return null

        // Matching runs from strict to loose and returns on the first hit. For example, " Basra "
        // trims to "Basra", misses a key "basra" here, and hits it in the case-insensitive pass
        // below.
        overrides[trimmed]?.let { return backfilled(this, it) }

        overrides.entries.firstOrNull { (key, _) ->
            key.equals(trimmed, ignoreCase = true)
        }?.value?.let { return backfilled(this, it) }

        val canon = IraqiCities.normalize(trimmed)
        // Skipped when normalizing gives nothing new, because the two lookups above already
        // covered the trimmed text.
        if (!canon.isNullOrEmpty() && canon != trimmed) {
            overrides[canon]?.let { return backfilled(this, it) }

            overrides.entries.firstOrNull { (key, _) ->
                key.equals(canon, ignoreCase = true)
            }?.value?.let { return backfilled(this, it) }
        }

        // Collects the non-null cityKey forms of the raw and normalized names. The cityKey of each
        // override key is then checked against this set.
        val wantedKeys = buildSet<String> {
            PricingMath.cityKey(trimmed)?.let { add(it) }
            if (!canon.isNullOrEmpty()) {
                PricingMath.cityKey(canon)?.let { add(it) }
            }
        }
        if (wantedKeys.isNotEmpty()) {
            overrides.entries.firstOrNull { (key, _) ->
                PricingMath.cityKey(key) in wantedKeys
            }?.value?.let { return backfilled(this, it) }
        }

        // Last resort. If several keys match, the map's iteration order decides which one wins.
        overrides.entries.firstOrNull { (key, _) ->
            IraqiCities.citiesMatch(trimmed, key) ||
                (!canon.isNullOrEmpty() && IraqiCities.citiesMatch(canon, key))
        }?.value?.let { return backfilled(this, it) }

        return null
    }

    /** First override bucket, with empty lists backfilled from the root config. */
    fun firstCityOverrideData(): TaxiPricingData? {
        // The map's iteration order decides which entry comes first; no city is consulted.
        val override = cityOverrides?.entries?.firstOrNull() ?: return null
        val data = override.value
        return data.copy(
            rideTypes = data.rideTypes.ifEmpty { rideTypes },
            timeRanges = data.timeRanges.ifEmpty { timeRanges },
        )
    }

    fun resolveForCity(city: String?): TaxiPricingData =
        cityOverrideOrNull(city) ?: rootTaxiPricingData()

    /**
     * The root data always has a null topBox.
     */
    fun rootTaxiPricingData(): TaxiPricingData = TaxiPricingData(
        isServiceActive = isServiceActive,
        rideTypes = rideTypes,
        timeRanges = timeRanges,
        minCharge = minCharge,
        urgencyConfig = urgencyConfig,
        topBox = null,
    )
}
