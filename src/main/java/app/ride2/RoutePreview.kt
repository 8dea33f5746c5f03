package app.ride2

import com.google.android.gms.maps.model.LatLng

/**
 * Distance is in meters and duration in seconds. Congestion may be null.
 */
data class RoutePreview(
    val points: List<LatLng>,
    val distanceMeters: Int,
    val durationSeconds: Int,
    val congestion: List<String>?,
)

/** The route summary the route loaders give (points, metres, seconds, congestion). */
typealias RouteSummary = RoutePreview
