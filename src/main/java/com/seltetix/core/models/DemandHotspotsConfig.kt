package com.seltetix.core.models

import java.util.Date

/**
 * Root model of the demand hotspots configuration.
 */
data class DemandHotspotsConfig(
    val updatedAt: Date? = null,
    /** Hotspots grouped by city name. */
    val cities: Map<String, List<DemandHotspot>> = emptyMap()
) {
    /** All hotspots across all cities. */
    val allHotspots: List<DemandHotspot>
        get() = cities.values.flatten()

    /** Hotspots for a given city (case-insensitive). */
    fun hotspotsForCity(city: String?): List<DemandHotspot> {
        // Null or blank names never match, so callers get an empty list rather than every city's
        // hotspots.
        if (city.isNullOrBlank()) return emptyList()
        val nameLower = city.trim().lowercase()
        // Tries the exact key, then the trimmed key, then a case-insensitive scan; e.g. " paris "
        // finds "Paris" only through the scan.
        return cities[city] ?: cities[city.trim()] ?: cities.entries
            .firstOrNull { entry -> entry.key.trim().lowercase() == nameLower }
            ?.value ?: emptyList()
    }
}
