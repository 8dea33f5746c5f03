/*
 * Maps between display names, short city slugs and coordinates for a fixed set of Iraqi cities.
 * Addresses resolve to a name and then to a slug. GPS fixes match the closest slug, and slugs turn
 * back into names for display.
 */
package app.ride2

import app.pricing.PricingMath
import com.seltetix.core.models.IraqiCities
import kotlin.math.cos

object IraqiCityLookup {
    /**
     * Name-to-slug table. Its values also serve as the set of accepted slugs, so every non-null
     * result of resolveCitySlug is one of them.
     */
    val citySlugsByName = mapOf(
        "Baghdad" to "baghdad",
        "Basra" to "basra",
        "Erbil" to "erbil",
        "Nineveh" to "mosul",
        "Najaf" to "najaf",
        "Karbala" to "karbala",
        "Kirkuk" to "kirkuk",
        "Sulaymaniyah" to "sulaymaniyah",
        "Babil" to "hilla",
        "Dhi Qar" to "nasiriyah",
        "Maysan" to "amara",
        "Al-Qadisiyyah" to "diwaniyah",
        "Wasit" to "kut",
        "Muthanna" to "samawah",
        "Diyala" to "baqubah",
        "Al Anbar" to "ramadi",
        "Salah al-Din" to "tikrit",
        "Dohuk" to "duhok",
    )

    /**
     * Holds the same slugs as the values above. Each pair is latitude first, then longitude, in
     * degrees.
     */
    val cityCoordinatesBySlug = mapOf(
        "baghdad" to (33.3152 to 44.3661),
        "basra" to (30.5085 to 47.7804),
        "erbil" to (36.1911 to 44.0092),
        "mosul" to (36.3350 to 43.1189),
        "najaf" to (32.0259 to 44.3462),
        "karbala" to (32.6160 to 44.0249),
        "kirkuk" to (35.4681 to 44.3922),
        "sulaymaniyah" to (35.5613 to 45.4306),
        "hilla" to (32.4637 to 44.4199),
        "nasiriyah" to (31.0510 to 46.2570),
        "amara" to (31.8356 to 47.1448),
        "diwaniyah" to (31.9890 to 44.9247),
        "kut" to (32.5128 to 45.8182),
        "samawah" to (31.3167 to 45.2806),
        "baqubah" to (33.7466 to 44.6435),
        "ramadi" to (33.4258 to 43.2992),
        "tikrit" to (34.6070 to 43.6785),
        "duhok" to (36.8672 to 42.9880),
    )

    /**
     * Tries the first name whose slug equals cityId (e.g. "mosul" gives "Nineveh"). It then tries
     * an IraqiCities.all entry whose cityKey matches, and otherwise returns the id unchanged, so
     * the result is never null.
     */
    fun cityNameForSlug(cityId: String): String =
        citySlugsByName.entries.firstOrNull { it.value == cityId }?.key
            ?: IraqiCities.all.firstOrNull { PricingMath.cityKey(it) == cityId }
            ?: cityId

    /** The display name of a city key (cityNameForSlug under the name RideRequester calls). */
    fun cityNameFor(cityId: String): String = cityNameForSlug(cityId)

    fun resolveCitySlug(address: String?): String? {
        val cityName = address?.trim()
            ?.takeIf(String::isNotBlank)
            ?.let { IraqiCities.resolveGovernorate(it) ?: IraqiCityResolver.resolveCityName(it).takeIf(String::isNotBlank) }
            ?: return null
        // A name missing from the table is accepted only when its cityKey is already a known slug.
        // Otherwise the result is null.
        return citySlugsByName[cityName] ?: (PricingMath.cityKey(cityName)?.takeIf(citySlugsByName.values::contains))
    }

    fun nearestCitySlug(latitude: Double?, longitude: Double?): String? {
        // Treats the exact 0,0 point the same as a missing fix.
        if (latitude == null || longitude == null || (latitude == 0.0 && longitude == 0.0)) return null
        var nearest: String? = null
        var bestScore = Double.MAX_VALUE
        cityCoordinatesBySlug.forEach { (slug, coordinates) ->
            val dLat = latitude - coordinates.first
            // Scales the longitude gap by cos(latitude) and compares squared sums without a square
            // root, since only their order matters. At 33.0, 44.4, Baghdad scores about 0.100 and
            // Hilla about 0.288, so "baghdad" wins.
            val dLon = (longitude - coordinates.second) * cos(Math.toRadians(latitude))
            val score = dLat * dLat + dLon * dLon
            // Strict less-than keeps the earlier entry on a tie.
            if (score < bestScore) {
                nearest = slug
                bestScore = score
            }
        }
        return nearest
    }
}
