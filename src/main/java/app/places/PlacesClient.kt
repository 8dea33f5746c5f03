package app.places

import app.passenger.ui2.PlaceResult
import com.google.android.gms.maps.model.LatLng
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The places service's client (Places API v1): autocomplete gives the predictions of a typed text,
 * each with its place id and text but no coordinates (0.0, 0.0), and fetchPlaceDetails gives a
 * place's name, address and coordinates, and searchText the places matching a text, with their
 * coordinates. Both go through ServiceUrls like the other map clients.
 */
class PlacesClient(private val apiKey: String) {

    /** The predictions for [query], biased to 30 km around [location] when one is given. */
    suspend fun autocomplete(query: String, location: LatLng?, sessionToken: Any? = null, languageCode: String? = null): List<PlaceResult> =
        withContext(Dispatchers.IO) {
            val body = JSONObject().put("input", query).put("includedRegionCodes", org.json.JSONArray().put("iq"))
            if (languageCode != null) body.put("languageCode", languageCode)
            if (sessionToken != null) body.put("sessionToken", sessionToken.toString())
            if (location != null) {
                val center = JSONObject().put("latitude", location.latitude).put("longitude", location.longitude)
                body.put("locationBias", JSONObject().put("circle", JSONObject().put("center", center).put("radius", 30_000.0)))
            }
            val json = request(URL("https://places.googleapis.com/v1/places:autocomplete"), body)
            val suggestions = json.optJSONArray("suggestions") ?: return@withContext emptyList()
            (0 until suggestions.length()).mapNotNull { i ->
                val prediction = suggestions.getJSONObject(i).optJSONObject("placePrediction") ?: return@mapNotNull null
                val structured = prediction.optJSONObject("structuredFormat")
                PlaceResult(
                    placeId = prediction.optString("placeId"),
                    name = structured?.optJSONObject("mainText")?.optString("text") ?: prediction.optJSONObject("text")?.optString("text").orEmpty(),
                    address = structured?.optJSONObject("secondaryText")?.optString("text").orEmpty(),
                    latitude = 0.0,
                    longitude = 0.0,
                )
            }
        }

    /**
     * Places whose name or address matches [query] (Places text search), at most [maxResults],
     * biased to [radiusMeters] around [location] when one is given, each with its coordinates.
     */
    suspend fun searchText(query: String, language: String?, maxResults: Int, location: LatLng?, radiusMeters: Int): List<PlaceResult> =
        withContext(Dispatchers.IO) {
            val body = JSONObject().put("textQuery", query).put("maxResultCount", maxResults).put("regionCode", "iq")
            if (language != null) body.put("languageCode", language)
            if (location != null) {
                val center = JSONObject().put("latitude", location.latitude).put("longitude", location.longitude)
                body.put("locationBias", JSONObject().put("circle", JSONObject().put("center", center).put("radius", radiusMeters.toDouble())))
            }
            val places = request(URL("https://places.googleapis.com/v1/places:searchText"), body).optJSONArray("places")
                ?: return@withContext emptyList()
            (0 until places.length()).mapNotNull { i ->
                val place = places.getJSONObject(i)
                val point = place.optJSONObject("location") ?: return@mapNotNull null
                PlaceResult(
                    placeId = place.optString("id"),
                    name = place.optJSONObject("displayName")?.optString("text").orEmpty(),
                    address = place.optString("formattedAddress"),
                    latitude = point.getDouble("latitude"),
                    longitude = point.getDouble("longitude"),
                )
            }
        }

    /** The place with its coordinates, or null when the service has no such place. */
    suspend fun fetchPlaceDetails(placeId: String, language: String?): PlaceResult? = withContext(Dispatchers.IO) {
        val lang = if (language.isNullOrBlank()) "" else "?languageCode=" + URLEncoder.encode(language, "UTF-8")
        val json = request(URL("https://places.googleapis.com/v1/places/" + URLEncoder.encode(placeId, "UTF-8") + lang), null)
        val location = json.optJSONObject("location") ?: return@withContext null
        PlaceResult(
            placeId = json.optString("id", placeId),
            name = json.optJSONObject("displayName")?.optString("text").orEmpty(),
            address = json.optString("formattedAddress"),
            latitude = location.getDouble("latitude"),
            longitude = location.getDouble("longitude"),
        )
    }

    /** A GET, or a POST of [body]; an error status or an "error" object gives an empty object. */
    private fun request(url: URL, body: JSONObject?): JSONObject {
        val conn = ServiceUrls.open(url) as HttpURLConnection
        conn.connectTimeout = 4000
        conn.readTimeout = 4000
        conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        if (body != null) {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
        }
        if (conn.responseCode !in 200..299) return JSONObject()
        val json = JSONObject(conn.inputStream.use { String(it.readBytes(), Charsets.UTF_8) })
        return if (json.has("error")) JSONObject() else json
    }
}

/** The places client under the name the place search loader takes it by. */
typealias PlaceSearchRepository = PlacesClient
