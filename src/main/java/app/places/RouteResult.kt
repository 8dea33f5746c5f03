package app.places

import com.google.android.gms.maps.model.LatLng

// A fetched route: its encoded overview polyline, the points to draw, metres, seconds, and the
// congestion level of each overview segment when the provider gave one.
class RouteResult(
    val geometry: String,
    val points: List<LatLng>,
    val distanceMeters: Int,
    val durationSeconds: Int,
    val congestion: List<String>?
)
