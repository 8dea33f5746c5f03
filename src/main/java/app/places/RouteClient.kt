/*
 * Fetches driving routes over blocking HTTP GETs, either from Mapbox or OSRM or from Google
 * Directions, and turns the JSON reply into a RouteResult. Each fetch picks the shortest
 * alternative, then builds its point list by stitching the decoded step polylines together, and
 * uses the overview polyline when no step gives any points. Null means the service reported a
 * failure, gave no usable route, or the route has fewer than two points. Network and JSON parse
 * errors are not caught here, so they reach the caller. apiKey is the only state, and only
 * fetchGoogleRoute reads it.
 */
package app.places

import com.google.android.gms.maps.model.LatLng
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * A blank apiKey makes fetchGoogleRoute return null before any request is made.
 */
class RouteClient(private val apiKey: String) {

    /** The route without traffic (OSRM), as the route-info loaders ask for it (guess: no Mapbox token there). */
    fun fetchRoute(origin: LatLng, destination: LatLng, waypoints: List<LatLng>): RouteResult? =
        fetchRoute(origin, destination, waypoints, false)

    // Mapbox (driving-traffic) or OSRM route; the shortest alternative is used.
    fun fetchRoute(origin: LatLng, destination: LatLng, waypoints: List<LatLng>, mapboxTraffic: Boolean): RouteResult? {
        // These services take each coordinate as longitude first, so a point at lat 52.5, lng 13.4
        // becomes "13.4,52.5"; the points are joined with ';' in travel order.
        val allPoints = buildList {
            add(origin)
            addAll(waypoints)
            add(destination)
        }.joinToString(";") { "${it.longitude},${it.latitude}" }
        // Both URLs ask for the full overview, polyline geometry, steps and alternatives; only the
        // Mapbox URL also asks for congestion annotations.
        val url = if (mapboxTraffic) "https://api.mapbox.com/directions/v5/mapbox/driving-traffic/" + allPoints + "?overview=full&geometries=polyline&steps=true&alternatives=true&annotations=congestion&access_token=" + URLEncoder.encode("YOUR_MAPBOX_ACCESS_TOKEN", "UTF-8") else "https://router.project-osrm.org/route/v1/driving/" + allPoints + "?overview=full&geometries=polyline&steps=true&alternatives=true"
        val root = JSONObject(readUrl(URL(url)))
        if (root.optString("code") != "Ok") {
            return null
        }
        val routes = root.optJSONArray("routes")
        if (routes == null || routes.length() == 0) {
            return null
        }
        var routeObj: JSONObject? = null
        // A route with no distance defaults to Double.MAX_VALUE, and the test below is strict, so
        // such a route is never picked. If every route lacks a distance, routeObj stays null. On a
        // tie the earlier route is kept.
        var bestDistance = Double.MAX_VALUE
        for (i in 0 until routes.length()) {
            val route = routes.optJSONObject(i) ?: continue
            val distance = route.optDouble("distance", Double.MAX_VALUE)
            if (distance < bestDistance) {
                routeObj = route
                bestDistance = distance
            }
        }
        val bestRoute = routeObj ?: return null
        // Distance is in metres and duration in seconds; both are cut to Int at the return, so
        // 1234.9 becomes 1234.
        val distance = bestRoute.optDouble("distance", 0.0)
        val duration = bestRoute.optDouble("duration", 0.0)
        // A missing geometry gives an empty string, which decodes to no points.
        val geometry: String = bestRoute.optString("geometry") ?: ""
        val legs = bestRoute.optJSONArray("legs")
        val stepPoints: List<LatLng> = if (legs == null) {
            emptyList()
        } else {
            val allSegments = ArrayList<LatLng>()
            for (i in 0 until legs.length()) {
                val leg = legs.optJSONObject(i) ?: continue
                val steps = leg.optJSONArray("steps") ?: continue
                for (j in 0 until steps.length()) {
                    val step = steps.optJSONObject(j)
                    val stepGeometry: String = step?.optString("geometry") ?: ""
                    if (!stepGeometry.isBlank()) {
                        val decoded = decodePolyline(stepGeometry)
                        if (!decoded.isEmpty()) {
                            // Skip the first point when it repeats the end of the previous step.
                            val last = allSegments.lastOrNull()
                            // Example: if step A ends at P and step B starts at P, P is stored
                            // once.
                            if (last != null && last == decoded.first()) {
                                allSegments.addAll(decoded.drop(1))
                            } else {
                                allSegments.addAll(decoded)
                            }
                        }
                    }
                }
            }
            allSegments
        }
        // If no step gives any points, the whole-route overview polyline is used instead.
        var points = if (stepPoints.isEmpty()) decodePolyline(geometry) else stepPoints
        // A line needs at least two points, so anything shorter counts as no route.
        if (points.size < 2) {
            return null
        }
        var congestion: List<String>? = null
        if (mapboxTraffic) {
            val trafficLegs = bestRoute.optJSONArray("legs")
            if (trafficLegs != null) {
                val congestionLevels = ArrayList<String>()
                for (i in 0 until trafficLegs.length()) {
                    val annotation = trafficLegs.optJSONObject(i)?.optJSONObject("annotation") ?: continue
                    val levels = annotation.optJSONArray("congestion") ?: continue
                    for (j in 0 until levels.length()) {
                        // A missing or non-string entry is recorded as "unknown", so the list
                        // keeps one entry per annotation slot.
                        val level: String = levels.optString(j, "unknown")
                        congestionLevels.add(level)
                    }
                }
                // Congestion values follow the overview geometry, so use its points with them.
                if (!congestionLevels.isEmpty()) {
                    val overviewPoints = decodePolyline(geometry)
                    // The overview points replace the step points only when they decode to at
                    // least two points; otherwise the step points stay and congestion stays null.
                    if (overviewPoints.size >= 2) {
                        points = overviewPoints
                        congestion = congestionLevels
                    }
                }
            }
        }
        // The geometry string is always the overview, even when points came from the steps.
        return RouteResult(geometry, points, distance.toInt(), duration.toInt(), congestion)
    }

    // Google Directions route; the alternative with the shortest total leg distance is used.
    fun fetchGoogleRoute(origin: LatLng, destination: LatLng, waypoints: List<LatLng>): RouteResult? {
        if (apiKey.isBlank()) {
            return null
        }
        // Google takes latitude first, the opposite of the order used in fetchRoute.
        val originStr = "${origin.latitude},${origin.longitude}"
        val destinationStr = "${destination.latitude},${destination.longitude}"
        // Waypoints are joined with '|'; with none, the waypoints parameter is left out.
        val waypointStr = if (waypoints.isEmpty()) null else waypoints.joinToString("|") { "${it.latitude},${it.longitude}" }
        val urlBuilder = StringBuilder("https://maps.googleapis.com/maps/api/directions/json?").append("origin=").append(originStr).append("&destination=").append(destinationStr).append("&mode=driving&alternatives=true")
        if (waypointStr != null && !waypointStr.isBlank()) {
            urlBuilder.append("&waypoints=").append(waypointStr)
        }
        urlBuilder.append("&key=").append(apiKey)
        val root = JSONObject(readUrl(URL(urlBuilder.toString())))
        // Google reports success as "OK" in the status field, not as "Ok" in a code field.
        if (root.optString("status") != "OK") {
            return null
        }
        val routes = root.optJSONArray("routes")
        if (routes == null || routes.length() == 0) {
            return null
        }
        var routeObj: JSONObject? = null
        // Each route's leg distance.value (metres) and duration.value (seconds) are summed.
        // Example: legs of 1200 and 800 give 2000, which loses to a one-leg route of 1900. On a
        // tie the first route is kept.
        var bestTotalDistance = Int.MAX_VALUE
        var bestTotalDuration = 0
        for (i in 0 until routes.length()) {
            val route = routes.optJSONObject(i) ?: continue
            // A route with no legs array is skipped entirely.
            val legs = route.optJSONArray("legs") ?: continue
            var routeDistance = 0
            var routeDuration = 0
            for (j in 0 until legs.length()) {
                val leg = legs.optJSONObject(j) ?: continue
                routeDistance += leg.optJSONObject("distance")?.optInt("value") ?: 0
                routeDuration += leg.optJSONObject("duration")?.optInt("value") ?: 0
            }
            if (routeDistance < bestTotalDistance) {
                routeObj = route
                bestTotalDistance = routeDistance
                bestTotalDuration = routeDuration
            }
        }
        val bestRoute = routeObj ?: return null
        // The overview polyline is returned as the geometry string and used as the fallback for
        // points.
        val encodedPolyline: String = bestRoute.optJSONObject("overview_polyline")?.optString("points") ?: ""
        val legs = bestRoute.optJSONArray("legs")
        val stepPoints: List<LatLng> = if (legs == null) {
            emptyList()
        } else {
            val allSegments = ArrayList<LatLng>()
            for (i in 0 until legs.length()) {
                val leg = legs.optJSONObject(i) ?: continue
                val steps = leg.optJSONArray("steps") ?: continue
                for (j in 0 until steps.length()) {
                    val step = steps.optJSONObject(j)
                    // Google nests each step's encoded line under polyline.points.
                    val stepPolyline: String = step?.optJSONObject("polyline")?.optString("points") ?: ""
                    if (!stepPolyline.isBlank()) {
                        val decoded = decodePolyline(stepPolyline)
                        if (!decoded.isEmpty()) {
                            // Skip the first point when it repeats the end of the previous step.
                            val last = allSegments.lastOrNull()
                            if (last != null && last == decoded.first()) {
                                allSegments.addAll(decoded.drop(1))
                            } else {
                                allSegments.addAll(decoded)
                            }
                        }
                    }
                }
            }
            allSegments
        }
        val points = if (stepPoints.isEmpty()) decodePolyline(encodedPolyline) else stepPoints
        if (points.size < 2) {
            return null
        }
        // The distance and duration are the summed leg totals of the chosen route; Google gives no
        // congestion here.
        return RouteResult(encodedPolyline, points, bestTotalDistance, bestTotalDuration, null)
    }

    // Decodes an encoded polyline with five decimal places of precision.
    private fun decodePolyline(encoded: String): List<LatLng> {
        if (encoded.isBlank()) {
            return emptyList()
        }
        val points = ArrayList<LatLng>()
        val len = encoded.length
        var index = 0
        var lat = 0
        var lng = 0
        // Each pass reads one latitude delta and then one longitude delta, so a string that ends
        // after a latitude throws when the index runs past the end.
        while (index < len) {
            var shift = 0
            var result = 0
            var chunk: Int
            do {
                chunk = encoded[index++] - '?'
                result = result or ((chunk and 0x1f) shl shift)
                shift += 5
            } while (chunk >= 0x20)
            // An odd result marks a negative value: inverting result shr 1 restores the sign, so 3
            // decodes to -2 and 2 decodes to 1.
            lat += if ((result and 1) != 0) (result shr 1).inv() else result shr 1
            var shift2 = 0
            var result2 = 0
            do {
                chunk = encoded[index++] - '?'
                result2 = result2 or ((chunk and 0x1f) shl shift2)
                shift2 += 5
            } while (chunk >= 0x20)
            lng += if ((result2 and 1) != 0) (result2 shr 1).inv() else result2 shr 1
            // Sums are kept as integers and divided only here, so rounding errors do not build up
            // across points.
            points.add(LatLng(lat / 100000.0, lng / 100000.0))
        }
        return points
    }

    private fun readUrl(url: URL): String {
        // 8-second connect and read timeouts keep a stalled server from blocking the caller for
        // long; a non-2xx reply makes inputStream throw.
        val connection = ServiceUrls.open(url) as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 8000
        connection.readTimeout = 8000
        // use closes the stream after the whole body is read and decoded as UTF-8.
        return connection.inputStream.use { input -> String(input.readBytes(), Charsets.UTF_8) }
    }
}
