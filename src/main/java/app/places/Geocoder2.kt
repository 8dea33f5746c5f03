/*
 * Turns a map coordinate into a short address label by asking up to three reverse-geocoding
 * services (Nominatim, Google Geocoding and Photon) and keeping the richest answer.
 * resolveCandidate calls the sources one after another through resolveWithTimeout and stops after
 * Nominatim when that answer already names a street or place. Otherwise chooseBest ranks the
 * candidates by how many usable comma-separated parts they have and by text length. Each source
 * parser usually joins up to three parts (place, street, neighbourhood, city) and cleans them with
 * normalizeAddress. When no street or place was found, it may put a Google Places nearby name in
 * front. All HTTP calls use 2 s connect and read timeouts, and the lookup and resolveAsync methods
 * return only the address text.
 */
package app.places

import android.util.Log
import app.address.isUnusableAddress
import app.address.isUnusableRoadName
import app.address.normalizeAddress
import app.places.GeocodeCandidate as Weighted
import com.google.android.gms.maps.model.LatLng
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject

// -----------------------------
// Geocoder
// -----------------------------
class Geocoder2(private val apiKey: String) {

    companion object {
        private val cache = LruCache<String, Weighted>(256, 0.75f, true)
    }

    /**
     * Never returns null. When every source fails or returns nothing, the result is an empty
     * candidate with zero parts and no street detail, so callers must treat an empty address as
     * "no answer".
     */
    suspend fun resolveCandidate(
        latLng: LatLng,
        language: String
    ): Weighted = withContext(Dispatchers.IO) {

        // Nominatim is asked first. A candidate with hasStreetDetail ends the lookup here, so
        // Google and Photon are never contacted for that coordinate.
        val freeCandidate = resolveWithTimeout { reverseNominatim(latLng, language) }
        val freeHasStreetDetail = freeCandidate?.hasStreetDetail == true
        //Use Nominatim ONLY if it has street detail → skip Photon & Google
        if (freeHasStreetDetail) {
            return@withContext freeCandidate
        }
        //Free source found without street detail: short pause before querying the other sources
        if (freeCandidate != null) {
            Thread.sleep(80)
        }

        //Start free vs paid supplementation
        val googleCandidate = resolveWithTimeout { geocodeGoogle(latLng, language) }
        val photonCandidate = resolveWithTimeout { reversePhoton(latLng, language) }

        // If chooseBest finds no candidate at all, an empty candidate is used in its place.
        val finalCandidate = chooseBest(freeCandidate, photonCandidate, googleCandidate)
            ?: Weighted("", 0, false)

        return@withContext finalCandidate
    }

    /**
     * Wraps one source call so that a timeout or any ordinary exception becomes null, letting
     * resolveCandidate go on with the next source instead of failing.
     */
    internal suspend fun <T> resolveWithTimeout(block: suspend () -> T?): T? =
        try {
            withTimeout(4000) {
                block()
            }
        } catch (e: TimeoutCancellationException) {
            Log.w("Geocoding", "reverse-geocode source timed out: ${e.message}")
            null
        } catch (e: CancellationException) {
            // TimeoutCancellationException is itself a CancellationException, so it has to be
            // caught first. Any other cancellation is rethrown so that cancelling the caller still
            // stops the whole lookup.
            throw e
        } catch (e: Exception) {
            Log.w("Geocoding", "reverse-geocode source failed: ${e.javaClass.simpleName}: ${e.message}")
            null
        }

    /**
     * Picks between the two free sources first, then lets Google replace the free winner only in
     * narrow cases. Any argument may be null, and the result is null only when all three are null.
     */
    internal fun chooseBest(
        nominatim: Weighted?,
        photon: Weighted?,
        google: Weighted?
    ): Weighted? {
        // Example: Nominatim "Main St, Rivertown" has two usable parts and Photon "Rivertown" has
        // one, so the second branch keeps Nominatim. If neither has several usable parts, the
        // count and length rules below decide.
        val freeBest = when {
            nominatim == null -> photon
            photon != null -> {
                val nominatimHasMultiple = hasMultipleParts(nominatim.address)
                val photonHasMultiple = hasMultipleParts(photon.address)
                when {
                    !nominatimHasMultiple && photonHasMultiple -> photon
                    nominatimHasMultiple && !photonHasMultiple -> nominatim
                    // Photon wins on count when it has at least two more parts, or when Nominatim
                    // has at most one part and Photon has more. For example, counts 1 vs 2 go to
                    // Photon, but 2 vs 3 do not.
                    photon.componentCount > nominatim.componentCount + 1 ||
                            (nominatim.componentCount <= 1 && photon.componentCount > nominatim.componentCount) -> photon
                    // With Nominatim's count not larger, a longer Photon text wins. Example: both
                    // have 1 part, "Rivertown" vs "Rivertown Centre", so Photon is chosen. An
                    // equal length keeps Nominatim.
                    nominatim.componentCount <= photon.componentCount &&
                            nominatim.address.length < photon.address.length -> photon
                    else -> nominatim
                }
            }
            else -> nominatim
        }
        if (freeBest == null) return google
        if (google == null) return freeBest

        // Google replaces the free answer only when that answer lacks several usable parts and
        // Google has more parts, or the same number of parts with longer text.
        if (!hasMultipleParts(freeBest.address) &&
            (google.componentCount > freeBest.componentCount ||
                    (google.componentCount == freeBest.componentCount && google.address.length > freeBest.address.length))
        ) {
            return google
        }

        return freeBest
    }

    /**
     * True only for non-blank text that isUnusableAddress accepts and that splits into at least
     * two non-blank parts under countParts.
     */
    private fun hasMultipleParts(address: String): Boolean =
        address.isNotBlank() && !isUnusableAddress(address) && countParts(address) > 1

    // -----------------------------
    // Google Geocoding
    // -----------------------------
    internal fun geocodeGoogle(
        latLng: LatLng,
        language: String
    ): Weighted? {

        // The language code is URL-encoded, while the coordinates go in as plain Double text. The
        // region parameter is fixed.
        val encodedLang = URLEncoder.encode(language, StandardCharsets.UTF_8.toString())
        val url = URL(
            "https://maps.googleapis.com/maps/api/geocode/json" +
                    "?latlng=${latLng.latitude},${latLng.longitude}" +
                    "&key=$apiKey" +
                    "&language=$encodedLang" +
                    "&region=iq"
        )

        // When fetchText gets a non-2xx status, it returns "{}". That object has no status "OK",
        // so the method returns null.
        val response = fetchText(url, null)
        val json = JSONObject(response)
        if (json.optString("status") != "OK") return null

        val results = json.optJSONArray("results") ?: return null
        if (results.length() == 0) return null

        var placeName: String? = null
        var streetNumber: String? = null
        var streetName: String? = null
        var neighborhood: String? = null
        var subLocality: String? = null
        var subLocality2: String? = null
        var city: String? = null
        var adminArea1: String? = null
        var adminArea2: String? = null
        var fallbackAddress: String? = null

        // Across all results, each category keeps the first non-blank long_name seen. Earlier
        // results therefore take precedence, and results typed plus_code are skipped entirely.
        for (index in 0 until results.length()) {
            val result = results.optJSONObject(index) ?: continue
            val types = result.optJSONArray("types")
            val isPlusCode = types != null &&
                    containsType(types, "plus_code")
            if (isPlusCode) {
                continue
            }
            // Remembers the first non-blank formatted_address from a non-plus-code result. It is
            // used only when no components produce a label.
            if (fallbackAddress.isNullOrBlank()) {
                fallbackAddress = result.optString("formatted_address").takeIf { it.isNotBlank() }
            }

            val addressComponents = result.optJSONArray("address_components") ?: continue
            for (componentIndex in 0 until addressComponents.length()) {
                val component = addressComponents.optJSONObject(componentIndex) ?: continue
                val component_name = component.optString("long_name").trim()
                if (component_name.isBlank()) continue

                val componentTypes = component.optJSONArray("types") ?: continue
                // A premise, establishment or point_of_interest component all count as the place
                // name, and whichever appears first wins.
                if ((containsType(componentTypes, "premise") || containsType(
                        componentTypes,
                        "establishment"
                    ) || containsType(componentTypes, "point_of_interest")) && placeName == null
                ) {
                    placeName = component_name
                }
                if (containsType(componentTypes, "street_number") && streetNumber == null) {
                    streetNumber = component_name
                }
                // A route that isUnusableRoadName rejects is ignored, so a later result's route
                // can still fill streetName.
                if (containsType(
                        componentTypes,
                        "route"
                    ) && streetName == null && !isUnusableRoadName(component_name)
                ) {
                    streetName = component_name
                }
                if (containsType(
                        componentTypes,
                        "neighborhood"
                    ) && neighborhood == null
                ) {
                    neighborhood = component_name
                }
                // A component typed sublocality_level_1 never also fills subLocality2, because of
                // the else-if, even when it carries the other sublocality types too.
                if (containsType(
                        componentTypes,
                        "sublocality_level_1"
                    ) && subLocality == null
                ) {
                    subLocality = component_name
                } else if ((containsType(
                        componentTypes,
                        "sublocality"
                    ) || containsType(componentTypes, "sublocality_level_2")) && subLocality2 == null
                ) {
                    subLocality2 = component_name
                }
                if (containsType(
                        componentTypes,
                        "locality"
                    ) && city == null
                ) {
                    city = component_name
                }
                if (containsType(
                        componentTypes,
                        "administrative_area_level_1"
                    ) && adminArea1 == null
                ) {
                    adminArea1 = component_name
                }
                if (containsType(
                        componentTypes,
                        "administrative_area_level_2"
                    ) && adminArea2 == null
                ) {
                    adminArea2 = component_name
                }
            }
        }

        // Precedence: sublocality_level_1, then the other sublocality types. For the city,
        // locality comes first, then administrative_area_level_1, then
        // administrative_area_level_2.
        val primaryNeighborhood = subLocality ?: subLocality2
        val primaryCity = city ?: adminArea1 ?: adminArea2
        val parts = mutableListOf<String>()
        if (!placeName.isNullOrBlank()) {
            parts.add(placeName)
        }
        if (!streetName.isNullOrBlank()) {
            val street = if (!streetNumber.isNullOrBlank()) {
                "$streetNumber $streetName"
            } else {
                streetName
            }
            parts.add(street)
        }
        // The duplicate checks compare exact strings, so a neighbourhood equal to the street label
        // is not added twice, but different spellings are.
        if (!neighborhood.isNullOrBlank() && !parts.contains(neighborhood)) {
            parts.add(neighborhood)
        }
        if (!primaryNeighborhood.isNullOrBlank() && !parts.contains(primaryNeighborhood)) {
            parts.add(primaryNeighborhood)
        }
        if (!primaryCity.isNullOrBlank() && !parts.contains(primaryCity)) {
            parts.add(primaryCity)
        }
        // Street detail means a usable route or a place name. A house number alone does not count.
        val hasStreetDetail = !placeName.isNullOrBlank() || !streetName.isNullOrBlank()

        // Only the first three parts are kept. Example: "12 Main St", "Old Quarter", "North",
        // "Rivertown" becomes "12 Main St, Old Quarter, North".
        val placeLabel = if (parts.isNotEmpty()) {
            parts.take(3).joinToString(", ")
        } else {
            fallbackAddress ?: ""
        }
        var formatted = normalizeAddress(placeLabel)
        // Without street detail, a Google Places name within 25 m is put in front unless the text
        // already contains it. Errors from that search are swallowed here.
        if (!hasStreetDetail) {
            val nearby = try {
                searchNearbyPlaceName(latLng, 25.0, language)
            } catch (e: Exception) {
                null
            }
            if (!nearby.isNullOrBlank() && !formatted.contains(nearby, ignoreCase = true)) {
                formatted = normalizeAddress("$nearby, $formatted")
            }
        }
        if (formatted.isNotBlank() && !isUnusableAddress(formatted)) {
            return Weighted(formatted, countParts(formatted), hasStreetDetail)
        }

        // Last resort: every formatted_address, including plus_code results, normalized. The first
        // usable one is preferred, and otherwise the first non-blank one is taken.
        val addresses = ArrayList<String>()
        for (i in 0 until results.length()) {
            val result = results.optJSONObject(i) ?: continue
            val address = normalizeAddress(result.optString("formatted_address"))
            if (address.isNotBlank()) {
                addresses.add(address)
            }
        }
        val best = addresses.firstOrNull { !isUnusableAddress(it) } ?: addresses.firstOrNull() ?: return null
        return Weighted(best, countParts(best), hasStreetDetail)
    }

    // -----------------------------
    // Nominatim
    // -----------------------------
    internal fun reverseNominatim(
        latLng: LatLng,
        language: String
    ): Weighted? {

        val encodedLang = URLEncoder.encode(language, StandardCharsets.UTF_8.toString())
        val urlString = "https://nominatim.openstreetmap.org/reverse" +
                "?lat=${latLng.latitude}&lon=${latLng.longitude}" +
                "&format=jsonv2&accept-language=$encodedLang" +
                "&zoom=18&addressdetails=1&extratags=1&namedetails=1"

        // Nominatim is requested with zoom 18 plus address, extra-tag and name details, so the
        // address object and the name fallbacks below are available.
        val response = fetchText(URL(urlString), "RideClient/1.0")
        val json = JSONObject(response)
        val displayName = normalizeAddress(json.optString("display_name"))
        // With no address object, the normalized display_name is returned as is, without street
        // detail. A blank display_name (also what the "{}" from a failed fetch gives) yields null.
        val address = json.optJSONObject("address")
            ?: return displayName
                .takeIf { it.isNotBlank() }
                ?.let { Weighted(it, countParts(it), false) }

        // The place name is the first non-blank of: the top-level name, then namedetails, then
        // extratags brand/operator/short_name/alt_name, then a name-like address tag. The last
        // choice is the first comma or Arabic-comma segment of display_name, provided it is not
        // just the road or quarter.
        var placeName = json.optString("name").trim().ifBlank {
            json.optJSONObject("namedetails")?.let { namedetails ->
                val langCode = language.substringAfter('-', language).trim().ifBlank { "ar" }
                // Name variants are tried in order: the one tagged with the derived language code,
                // then name:ar, then the untagged name.
                listOf(
                    namedetails.optString("name:$langCode"),
                    namedetails.optString("name:ar"),
                    namedetails.optString("name")
                ).firstNotNullOfOrNull { value ->
                    value.trim().takeIf { it.isNotBlank() }
                }
            } ?: json.optJSONObject("extratags")?.let { extratags ->
                listOf("brand", "operator", "short_name", "alt_name").firstNotNullOfOrNull { key ->
                    extratags.optString(key).trim().takeIf { it.isNotBlank() }
                }
            } ?: listOf(
                "amenity",
                "shop",
                "tourism",
                "leisure",
                "building",
                "office",
                "craft",
                "healthcare",
                "landuse",
                "place",
                "historic",
                "man_made",
                "sport",
                "natural",
                "aeroway",
                "railway",
                "public_transport"
            ).firstNotNullOfOrNull { key ->
                // Accept a tag value only if it looks like a proper name (non-ASCII text, several words or capitalized)
                address.optString(key).trim().takeIf { value ->
                    value.isNotBlank() && (
                            value.any { !it.isWhitespace() && it > '\u007f' } ||
                                    value.contains(" ") ||
                                    value.firstOrNull()?.isUpperCase() == true
                            )
                }
            } ?: json.optString("display_name").let { displayName ->
                normalizeAddress(displayName).split(",", "\u060c").firstOrNull()?.trim().orEmpty()
            }.takeIf { candidate ->
                candidate.isNotBlank() &&
                candidate != address.optString("road").trim() &&
                candidate != address.optString("quarter").trim()
            }
        }
        // Each of these priority lists takes the value of the first key that is non-blank in the
        // address object.
        val roadName = listOf("road", "pedestrian", "footway", "residential", "commercial", "retail", "industrial").firstNotNullOfOrNull { key ->
                address.optString(key).trim().takeIf { it.isNotBlank() }
            }
        // Road detail needs a non-blank road value that isUnusableRoadName accepts. A rejected
        // road is left out of the label entirely.
        val hasRoad = roadName != null && roadName.isNotBlank() && !isUnusableRoadName(roadName)
        val houseNumber = address.optString("house_number").trim()
        val neighbourhood = listOf("quarter", "neighbourhood", "allotments", "suburb", "borough", "city_district", "district").firstNotNullOfOrNull { key ->
                address.optString(key).trim().takeIf { it.isNotBlank() }
            }
        val city = listOf("city", "town", "village", "hamlet", "municipality").firstNotNullOfOrNull { key ->
            address.optString(key).trim().takeIf { it.isNotBlank() }
        }
        val states = listOf("county", "state").firstNotNullOfOrNull { key ->
            address.optString(key).trim().takeIf { it.isNotBlank() }
        }
        val parts = mutableListOf<String>()
        if (!placeName.isNullOrBlank()) {
            parts.add(placeName)
        }
        if (hasRoad) {
            val roadLabel = if (houseNumber.isNotBlank()) {
                "$houseNumber $roadName"
            } else {
                roadName
            }
            if (!roadLabel.isNullOrBlank() && !parts.contains(roadLabel)) {
                parts.add(roadLabel)
            }
        }
        if (!neighbourhood.isNullOrBlank() && !parts.contains(neighbourhood)) {
            parts.add(neighbourhood)
        }
        if (!city.isNullOrBlank() && !parts.contains(city)) {
            parts.add(city)
        }
        // County or state is used only when no city-level value exists.
        if (city.isNullOrBlank() && !states.isNullOrBlank() && !parts.contains(states)) {
            parts.add(states)
        }
        // Example: place "Central Bank", road "Main St", quarter "Old Quarter", city "Rivertown"
        // gives "Central Bank, Main St, Old Quarter". The city is dropped by take(3).
        val placeLabel = normalizeAddress(parts.take(3).joinToString(", "))
        val hasStreetDetail = hasRoad || !placeName.isNullOrBlank()
        var formatted = placeLabel
        // The nearby search here uses a 20 m radius and is not wrapped. An exception from it
        // leaves this method, and resolveWithTimeout then turns the whole Nominatim answer into
        // null.
        if (!hasStreetDetail && formatted.isNotBlank()) {
            val nearby = searchNearbyPlaceName(latLng, 20.0, language)
            if (!nearby.isNullOrBlank() && !formatted.contains(nearby, ignoreCase = true)) {
                formatted = normalizeAddress("$nearby, $formatted")
            }
        }
        // If the built label is blank or unusable, display_name is returned instead, still
        // carrying the hasStreetDetail computed from the parts.
        return when {
            formatted.isNotBlank() && !isUnusableAddress(formatted) ->
                Weighted(formatted, countParts(formatted), hasStreetDetail)
            displayName.isNotBlank() ->
                Weighted(displayName, countParts(displayName), hasStreetDetail)
            else -> null
        }
    }

    /**
     * Maps a locale string to a short language code. Examples: "ar-IQ" gives "ar", "ckb" gives
     * "ckb", "kmr-Arab" gives "ckb", "kmr" gives "ku", "ku-Arab" gives "ckb", and "ku" or "fr"
     * give "en".
     */
    private fun languageFor(language: String): String = when {
        language.startsWith("ar", ignoreCase = true) -> "ar"
        language.startsWith("ckb", ignoreCase = true) -> "ckb"
        language.startsWith("kmr", ignoreCase = true) && language.contains("Arab", ignoreCase = true) -> "ckb"
        language.startsWith("kmr", ignoreCase = true) -> "ku"
        language.startsWith("ku", ignoreCase = true) && language.contains("arab", ignoreCase = true) -> "ckb"
        else -> "en"
    }

    // -----------------------------
    // Photon
    // -----------------------------
    internal fun reversePhoton(
        latLng: LatLng,
        language: String
    ): Weighted? {

        // Photon gets the mapped code from languageFor, not the raw language string.
        val lang = languageFor(language)
        val url = URL("https://photon.komoot.io/reverse" +
            "?lat=${latLng.latitude}&lon=${latLng.longitude}" +
            "&lang=${URLEncoder.encode(lang, StandardCharsets.UTF_8.toString())}")

        val json = JSONObject(fetchText(url, "RideClient/1.0"))

        // Only the first feature is read. A missing features array, as in the "{}" from a failed
        // fetch, returns null.
        val properties = (json.optJSONArray("features")
            ?.optJSONObject(0)
            ?.optJSONObject("properties"))
            ?: return null

        val poiName =
            properties.optString("name").trim()

        val streetName =
            properties.optString("street").trim()
        val houseNumber =
            properties.optString("housenumber").trim()

        val subLocality1 =
            properties.optString("district").trim()
        val subLocality2 =
            properties.optString("locality").trim()
        val city =
            properties.optString("city").trim()
                .ifBlank { properties.optString("town").trim() }
                .ifBlank { properties.optString("village").trim() }
        val state =
            properties.optString("county").trim().ifBlank { properties.optString("state").trim() }

        // This flag covers only a usable street. The returned candidate also counts a non-blank
        // POI name as street detail.
        val hasStreetDetail = streetName.isNotBlank() && !isUnusableRoadName(streetName)

        val partList = mutableListOf<String>()

        if (poiName.isNotBlank()) partList.add(poiName)

        if (hasStreetDetail) {
            val streetFull =
                if (houseNumber.isNotBlank()) "$houseNumber $streetName" else streetName
            if (!partList.contains(streetFull)) partList.add(streetFull)
        }

        if (subLocality1.isNotBlank() && !partList.contains(subLocality1)) partList.add(subLocality1)
        // The locality is added only when it differs from the district, so the same name is not
        // listed twice.
        if (subLocality2.isNotBlank() && subLocality2 != subLocality1 && !partList.contains(subLocality2)) partList.add(subLocality2)

        if (city.isNotBlank() && !partList.contains(city)) partList.add(city)
        // State or county appears only when no city, town or village is present.
        if (city.isBlank() && state.isNotBlank() && !partList.contains(state)) partList.add(state)

        // A blank label after normalizing means Photon gave nothing usable, and the method returns
        // null.
        val mainText = normalizeAddress(partList.take(3).joinToString(", "))
        if (mainText.isBlank()) return null

        // extra detail: road or POI
        return Weighted(
            mainText,
            countParts(mainText),
            hasStreetDetail || poiName.isNotBlank()
        )
    }


    /**
     * Compares every entry case-insensitively. Entries that are not strings are read through
     * optString.
     */
    private fun containsType(types: JSONArray, target: String): Boolean {
        for (i in 0 until types.length()) {
            if (types.optString(i).equals(target, ignoreCase = true)) return true
        }
        return false
    }

    /**
     * Counts non-blank segments split on both the ASCII comma and the Arabic comma. Example: "A,
     * B،C" gives 3, and "A,,B" gives 2.
     */
    private fun countParts(address: String): Int =
        address.split(',', '\u060c').count { it.trim().isNotBlank() }

    private fun searchNearbyPlaceName(
        latLng: LatLng,
        radius: Double,
        language: String
    ): String? {
        // Without an API key, no request is made and the caller keeps its label unchanged.
        if (apiKey.isBlank()) return null

        val url = URL("https://places.googleapis.com/v1/places:searchNearby")
        val langCode = languageFor(language)
        // The request asks for at most one place of the listed types inside a circle of the given
        // radius in metres, with language and region codes set.
        val body = JSONObject().apply {
            put("includedTypes", JSONArray().apply {
                put("restaurant")
                put("cafe")
                put("mosque")
                put("hospital")
                put("pharmacy")
                put("gas_station")
                put("shopping_mall")
                put("supermarket")
                put("school")
                put("university")
                put("park")
                put("hotel")
                put("city_hall")
                put("police")
                put("post_office")
                put("bus_station")
                put("train_station")
                put("airport")
                put("tourist_attraction")
            })
            put("maxResultCount", 1)
            put("languageCode", langCode)
            put("regionCode", "IQ")
            put("locationRestriction", JSONObject().apply {
                put("circle", JSONObject().apply {
                    put("center", JSONObject().apply {
                        put("latitude", latLng.latitude)
                        put("longitude", latLng.longitude)
                    })
                    put("radius", radius)
                })
            })
        }

        // The field mask limits the response to id, display name, location and types. Only
        // displayName.text is read below.
        val headers = mapOf(
            "X-Goog-Api-Key" to apiKey,
            "X-Goog-FieldMask" to "places.id,places.displayName,places.location,places.types"
        )
        val conn = ServiceUrls.open(url) as HttpURLConnection
        conn.requestMethod = "POST"
        conn.connectTimeout = 2000
        conn.readTimeout = 2000
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        headers.forEach { (k, v) -> conn.setRequestProperty(k, v) }

        conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
        // Non-2xx responses are read from the error stream. A missing stream is treated as "{}",
        // which ends in null at the places lookup.
        val text = (if (conn.responseCode in 200..299) conn.inputStream else conn.errorStream)
            ?.use { String(it.readBytes(), Charsets.UTF_8) }
            ?: "{}"
        val json = JSONObject(text)
        // An error object in the body means no nearby name. The caller then keeps its label
        // without the prefix.
        if (json.has("error")) return null

        val places = json.optJSONArray("places") ?: return null
        val first = places.optJSONObject(0) ?: return null
        val displayName = first.optJSONObject("displayName")?.optString("text").orEmpty()
        return normalizeAddress(displayName).takeIf { it.isNotBlank() }
    }

    /**
     * Shared GET helper for the three geocoding sources. The User-Agent header is set only when a
     * non-blank value is passed, and Google is called without one.
     */
    private fun fetchText(url: URL, userAgent: String?): String {
        val connection = ServiceUrls.open(url) as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 2000
        connection.readTimeout = 2000
        if (!userAgent.isNullOrBlank()) {
            connection.setRequestProperty("User-Agent", userAgent)
        }

        // Non-2xx statuses are not thrown. The empty object "{}" makes each parser return null
        // instead.
        if (connection.responseCode !in 200..299) {
            connection.disconnect()
            return "{}"
        }

        return connection.inputStream.use { input ->
            String(input.readBytes(), Charsets.UTF_8)
        }
    }

    /** The address the three sources give at the same time, kept in the shared geocode cache. */
    internal suspend fun lookupCachedAddress(location: LatLng, language: String): String? =
        with(CoroutineLauncher) {
            // The cache key rounds the coordinates to five decimals and trims and lowercases the
            // language. Example: 33.312806, 44.361488 and "AR " give "33.31281|44.36149|ar".
            resolveCachedAddress(
                location,
                language,
                String.format(Locale.ROOT, "%.5f", location.latitude) + "|" +
                    String.format(Locale.ROOT, "%.5f", location.longitude) + "|" +
                    language.trim().lowercase(Locale.ROOT),
            )
        }

    /** The address the sources give one after another. */
    internal suspend fun lookupProviderAddress(location: LatLng, language: String): String? =
        resolveAsync(location, language)

    /** The address text of the sources' best candidate, as the map pickers read it (empty when none answers). */
    suspend fun resolveAsync(latLng: LatLng, language: String?): String? = resolveCandidate(latLng, language.orEmpty()).address
}

/** The geocoder under the name the map pickers import it by. */
typealias Geocoder = Geocoder2

/** The geocoder under the name the typed-stop lookup takes it by. */
typealias PlaceGeocoder = Geocoder2

/** The geocoder under the name the tuk-tuk screen's location pieces take it by. */
typealias GoogleGeocodingService = Geocoder2
