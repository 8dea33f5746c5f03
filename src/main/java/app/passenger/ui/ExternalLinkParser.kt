package app.passenger.ui

import android.content.Intent
import android.net.Uri
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

/**
 * Reads a shared location from an intent: a geo: URI, a map link with coordinates in its path or
 * query, or shared text with coordinates, a map link or an address.
 */
internal object ExternalLinkParser {

    private val URL_IN_TEXT = Regex("""https?://\S+""", RegexOption.IGNORE_CASE)

    // "lat,lng" at the start of a geo: URI or a query value, e.g. "33.3,44.4" or "33.3,44.4(Home)".
    private val COORDINATE_PAIR = Regex("""^\s*([-+]?\d+(?:\.\d+)?)\s*,\s*([-+]?\d+(?:\.\d+)?)""")

    // In free text both numbers need decimals, so "Street 12, 5" is not read as coordinates.
    private val COORDINATES_IN_TEXT = Regex("""([-+]?\d{1,3}\.\d+)\s*,\s*([-+]?\d{1,3}\.\d+)""")

    // The map position in a link path, e.g. /maps/@33.3,44.4,15z.
    private val AT_COORDINATES = Regex("""@([-+]?\d+(?:\.\d+)?),([-+]?\d+(?:\.\d+)?)""")

    private val LABEL = Regex("""\(([^)]*)\)""")

    private val COORDINATE_QUERY_KEYS = listOf("q", "query", "ll", "destination")

    /**
     * The web link an intent carries: its data when that is an http(s) link, otherwise the first
     * link in its shared text.
     */
    fun extractTargetUrl(intent: Intent): String? {
        val data = intent.dataString
        if (data != null && isWebUrl(data)) return data
        val text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: return null
        return URL_IN_TEXT.find(text)?.value
    }

    /**
     * A map link that names no location by itself (a short link), so its redirect must be followed.
     */
    fun isExpandableMapsLink(url: String): Boolean =
        isMapsLink(url) && parseMapLink(url).failureReason == DisposableResult.NO_LOCATION

    fun parseIntent(intent: Intent): ExternalLocationEnvelope? =
        buildEnvelope(
            action = intent.action,
            dataUrl = intent.dataString,
            extraText = intent.getStringExtra(Intent.EXTRA_TEXT),
            sourceAppId = intent.`package`,
            sourceMimeType = intent.type
        )

    /**
     * Null for an action other than VIEW or SEND, or when there is neither a geo: URI, a map link
     * nor shared text to read.
     */
    fun buildEnvelope(
        action: String?,
        dataUrl: String?,
        extraText: String?,
        sourceAppId: String?,
        sourceMimeType: String?
    ): ExternalLocationEnvelope? {
        if (action != Intent.ACTION_VIEW && action != Intent.ACTION_SEND) return null
        val uri = dataUrl?.trim()?.takeIf { it.isNotEmpty() }
        val text = extraText?.trim()?.takeIf { it.isNotEmpty() }
        val (sourceType, parseResult) = when {
            uri != null && uri.startsWith("geo:", ignoreCase = true) ->
                ExternalSourceType.GEO_URI to parseGeoUri(uri)
            uri != null && isMapsLink(uri) -> ExternalSourceType.MAP_LINK to parseMapLink(uri)
            text != null -> ExternalSourceType.SHARED_TEXT to parseText(text)
            else -> return null
        }
        // The same place shared twice gives the same key, whatever the link or text around it.
        val location = parseResult.location
        val key = location?.normalizedCoordinateKey
            ?: location?.normalizedAddressKey
            ?: uri
            ?: text.orEmpty()
        return ExternalLocationEnvelope(
            schemaVersion = 1,
            sessionId = UUID.randomUUID().toString(),
            dedupeKey = sha256(key),
            receivedAtEpochMs = System.currentTimeMillis(),
            sourceType = sourceType,
            rawText = text,
            rawUri = uri,
            sourceAppId = sourceAppId,
            sourceMimeType = sourceMimeType,
            parseResult = parseResult
        )
    }

    /**
     * geo:lat,lng[;...][?q=...]. A q of "lat,lng(label)" gives the position and its name; other q
     * text names the place, or is its address when the URI has no position (geo:0,0).
     */
    private fun parseGeoUri(uri: String): ExternalLocationParseResult {
        val body = uri.substring(4)
        val query = body.substringAfter('?', "")
            .split('&')
            .firstOrNull { it.startsWith("q=") }
            ?.let { Uri.decode(it.substring(2).replace('+', ' ')) }
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
        val pinned = COORDINATE_PAIR.find(body.substringBefore('?').substringBefore(';'))
            ?.let { it.groupValues[1].toDouble() to it.groupValues[2].toDouble() }
            ?.takeIf { it.first != 0.0 || it.second != 0.0 }
        val queried = query?.let { COORDINATE_PAIR.find(it) }
        if (queried != null) {
            val label = LABEL.find(query)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }
            return result(queried.groupValues[1].toDouble(), queried.groupValues[2].toDouble(), label, null)
        }
        if (pinned != null) return result(pinned.first, pinned.second, query, null)
        return result(null, null, null, query)
    }

    /**
     * Coordinates from the first of q, query, ll or destination that holds "lat,lng", else from
     * "@lat,lng" in the path; other query text is the address, and /place/<name>/ the name.
     */
    private fun parseMapLink(url: String): ExternalLocationParseResult {
        val uri = Uri.parse(url)
        var latitude: Double? = null
        var longitude: Double? = null
        var queryText: String? = null
        for (key in COORDINATE_QUERY_KEYS) {
            val value = uri.getQueryParameter(key)?.trim()?.takeIf { it.isNotEmpty() } ?: continue
            val pair = COORDINATE_PAIR.find(value)
            if (pair != null) {
                latitude = pair.groupValues[1].toDouble()
                longitude = pair.groupValues[2].toDouble()
                break
            }
            if (queryText == null) queryText = value
        }
        if (latitude == null) {
            AT_COORDINATES.find(uri.path.orEmpty())?.let {
                latitude = it.groupValues[1].toDouble()
                longitude = it.groupValues[2].toDouble()
            }
        }
        val segments = uri.pathSegments
        val placeName = segments.indexOf("place")
            .takeIf { it >= 0 }
            ?.let { segments.getOrNull(it + 1) }
            ?.replace('+', ' ')
            ?.trim()
            ?.takeIf { it.isNotEmpty() && !it.startsWith("@") }
        return result(latitude, longitude, placeName, queryText)
    }

    /**
     * A map link in the text that names a location wins; then "lat, lng" in the text; otherwise
     * the text without its links is the address.
     */
    private fun parseText(text: String): ExternalLocationParseResult {
        val link = URL_IN_TEXT.findAll(text).map { it.value }.firstOrNull { isMapsLink(it) }
        if (link != null) {
            val fromLink = parseMapLink(link)
            if (fromLink.location != null) return fromLink
        }
        val rest = URL_IN_TEXT.replace(text, " ").replace(Regex("""\s+"""), " ").trim()
        val pair = COORDINATES_IN_TEXT.find(rest)
        if (pair != null) {
            return result(pair.groupValues[1].toDouble(), pair.groupValues[2].toDouble(), null, null)
        }
        return result(null, null, null, rest.takeIf { it.isNotEmpty() })
    }

    private fun result(
        latitude: Double?,
        longitude: Double?,
        displayName: String?,
        addressText: String?
    ): ExternalLocationParseResult {
        if (latitude != null && longitude != null) {
            if (latitude !in -90.0..90.0 || longitude !in -180.0..180.0) {
                return ExternalLocationParseResult(
                    state = VerifyContinuation2.FAILED,
                    confidence = 0.0,
                    failureReason = DisposableResult.INVALID_COORDINATES
                )
            }
            return ExternalLocationParseResult(
                state = VerifyContinuation2.SUCCESS,
                confidence = 1.0,
                location = ExternalLocationDetails(
                    latitude = latitude,
                    longitude = longitude,
                    displayName = displayName,
                    addressText = addressText,
                    normalizedCoordinateKey = String.format(Locale.ROOT, "%.5f,%.5f", latitude, longitude),
                    normalizedAddressKey = addressText?.let(::normalizeAddress)
                )
            )
        }
        val address = addressText ?: displayName
            ?: return ExternalLocationParseResult(
                state = VerifyContinuation2.FAILED,
                confidence = 0.0,
                failureReason = DisposableResult.NO_LOCATION
            )
        return ExternalLocationParseResult(
            state = VerifyContinuation2.PARTIAL,
            confidence = 0.5,
            location = ExternalLocationDetails(
                latitude = null,
                longitude = null,
                displayName = displayName,
                addressText = address,
                normalizedCoordinateKey = null,
                normalizedAddressKey = normalizeAddress(address)
            )
        )
    }

    private fun normalizeAddress(address: String): String =
        address.lowercase(Locale.ROOT).replace(Regex("""\s+"""), " ").trim()

    /**
     * http(s) link whose host names a map service or whose path starts with /maps.
     */
    private fun isMapsLink(url: String): Boolean {
        if (!isWebUrl(url)) return false
        val uri = Uri.parse(url)
        return "map" in uri.host.orEmpty().lowercase(Locale.ROOT) || uri.pathSegments.firstOrNull() == "maps"
    }

    private fun isWebUrl(url: String): Boolean =
        url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)

    private fun sha256(value: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(value.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
