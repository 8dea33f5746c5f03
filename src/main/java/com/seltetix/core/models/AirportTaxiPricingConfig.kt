package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Date

/**
 * Airport Taxi Pricing Configuration
 * Global airport prices, with optional per-city overrides.
 */
@IgnoreExtraProperties
data class AirportTaxiPricingConfig(
    val id: String = "airport_taxi_pricing", // Document ID
    @get:PropertyName("isServiceActive")
    @set:PropertyName("isServiceActive")
    var isServiceActive: Boolean = true, // true = enabled, false = disabled
    val allowScheduling: Boolean = true, // Allow scheduling airport trips
    val minScheduleHoursAhead: Int = 2, // Minimum hours ahead for scheduling
    val maxScheduleDaysAhead: Int = 30, // Maximum days ahead for scheduling
    val airports: List<AirportConfig> = emptyList(), // List of airports with fixed prices (global)
    /**
     * Per-city overrides. Key = city key (e.g. baghdad, erbil, basra).
     * Null when no city override exists.
     */
    val cityOverrides: Map<String, AirportTaxiCityOverride>? = null,
    val updatedAt: Date = Date(),
    val updatedBy: String? = null
) {
    /**
     * When cityKey is given and an override supplies an airport list, only that list is searched.
     * An override with an empty list gives null for every code and does not fall back to the
     * global airports.
     */
    fun getAirport(code: String, cityKey: String? = null): AirportConfig? {
        // A city override's airport list replaces the global list when present
        val airports = cityKey?.let { key ->
            resolveCityOverrideEntry(cityOverrides, key)?.airports
        } ?: this.airports
        // Codes match regardless of case ("bgw" finds BGW); if two entries share a code, the first
        // in the list wins.
        return airports.find { it.code.equals(code, ignoreCase = true) }
    }
    
    /**
     * Every parameter has a default so Firestore can build this with a no-arg constructor.
     * PropertyName on both accessors keeps the stored field named isActive instead of active.
     */
    @IgnoreExtraProperties
    data class AirportConfig(
        val id: String = "",
        val name: String = "",
        val nameAr: String = "",
        val code: String = "", // Airport code (e.g., BGW, EBL, BSR)
        val city: String = "",
        val priceToAirport: Double = 0.0, // Default total price to the airport
        val priceFromAirport: Double = 0.0, // Default total price from the airport
        /** Optional per-ride-type prices to airport: ride_type -> total price (e.g. "large" -> 50000.0). Missing entry = use priceToAirport. */
        val rideTypePricesToAirport: Map<String, Double>? = null,
        /** Optional per-ride-type prices from airport: ride_type -> total price. Missing entry = use priceFromAirport. */
        val rideTypePricesFromAirport: Map<String, Double>? = null,
        val coordinate: AirportCoordinate = AirportCoordinate(),
        @get:PropertyName("isActive")
        @set:PropertyName("isActive")
        var isActive: Boolean = true
    ) {
        /** Total price for a direction: "to_airport" (home -> airport) or anything else (airport -> home). The ride type id is trimmed and matched in lower case. */
        fun priceTo(direction: String, rideTypeId: String? = null): Double {
            // " XL " becomes "xl", so map keys must be stored in lower case or they never match.
            val key = rideTypeId?.trim()?.lowercase()
            // A null, empty or whitespace-only ride type skips the map and uses the flat price.
            if (!key.isNullOrEmpty()) {
                // Only the exact, case-sensitive "to_airport" picks the to-airport prices; any
                // other value, including "TO_AIRPORT", is treated as from the airport.
                val map = when (direction) {
                    "to_airport" -> rideTypePricesToAirport
                    else -> rideTypePricesFromAirport
                }
                // With the BGW defaults, "xl" to the airport returns 60000.0, while "sedan" or a
                // null map falls through to 50000.0.
                map?.get(key)?.let { return it }
            }
            return when (direction) {
                "to_airport" -> priceToAirport
                else -> priceFromAirport
            }
        }
    }
    
    @IgnoreExtraProperties
    data class AirportCoordinate(
        val latitude: Double = 0.0,
        val longitude: Double = 0.0
    )

    /**
     * This is one shared instance, so changing isServiceActive or an airport's isActive on it is
     * seen by every caller.
     */
    companion object {
        /**
         * Default configuration with default airports (Baghdad, Erbil, Basra)
         */
        val defaultConfig: AirportTaxiPricingConfig = AirportTaxiPricingConfig(
            airports = listOf(
                AirportConfig(
                    id = "bgw-001",
                    name = "Baghdad International Airport",
                    nameAr = "مطار بغداد الدولي",
                    code = "BGW",
                    city = "Baghdad",
                    priceToAirport = 50000.0,
                    priceFromAirport = 50000.0,
                    rideTypePricesToAirport = mapOf("large" to 50000.0, "xl" to 60000.0),
                    rideTypePricesFromAirport = mapOf("large" to 50000.0, "xl" to 60000.0),
                    coordinate = AirportCoordinate(latitude = 33.2625, longitude = 44.2346),
                    isActive = true
                ),
                AirportConfig(
                    id = "ebl-001",
                    name = "Erbil International Airport",
                    nameAr = "مطار أربيل الدولي",
                    code = "EBL",
                    city = "Erbil",
                    priceToAirport = 45000.0,
                    priceFromAirport = 45000.0,
                    rideTypePricesToAirport = mapOf("large" to 45000.0, "xl" to 55000.0),
                    rideTypePricesFromAirport = mapOf("large" to 45000.0, "xl" to 55000.0),
                    coordinate = AirportCoordinate(latitude = 36.2376, longitude = 43.9632),
                    isActive = true
                ),
                AirportConfig(
                    id = "bsr-001",
                    name = "Basra International Airport",
                    nameAr = "مطار البصرة الدولي",
                    code = "BSR",
                    city = "Basra",
                    priceToAirport = 40000.0,
                    priceFromAirport = 40000.0,
                    rideTypePricesToAirport = mapOf("large" to 40000.0, "xl" to 50000.0),
                    rideTypePricesFromAirport = mapOf("large" to 40000.0, "xl" to 50000.0),
                    coordinate = AirportCoordinate(latitude = 30.5491, longitude = 47.6621),
                    isActive = true
                )
            )
        )
    }
}
