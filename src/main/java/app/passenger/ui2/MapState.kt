package app.passenger.ui2

import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

/**
 * Holds one map instance plus the markers, polylines and callbacks drawn on it. The nullable key
 * strings record what was last rendered, so a redraw can be skipped when the new key matches.
 * Mutable fields are changed in place rather than copied.
 */
data class PassengerMapHolder(
    val map: MapLibreMap,
    var styleUri: String? = null,
    var listenersBound: Boolean = false,
    var pinMode: Boolean = false,
    var renderedStateKey: String? = null,
    var nearbyDriversKey: String? = null,
    var routePolylinesKey: String? = null,
    var pickupMarker: Marker? = null,
    var dropMarker: Marker? = null,
    var stopMarker: Marker? = null,
    var currentLocationMarker: Marker? = null,
    var nearbyDriverMarkers: MutableList<Marker> = mutableListOf(),
    var routePolylines: MutableList<Polyline> = mutableListOf(),
    var onCameraMoveStateChanged: ((Boolean) -> Unit)? = null,
    var onCameraFocusTargetConsumed: (() -> Unit)? = null,
    var onViewportCenterChange: ((LatLng) -> Unit)? = null,
    var onPick: ((LatLng) -> Unit)? = null,
    var onCameraMovingChange: ((Boolean) -> Unit)? = null,
    var userGestureInProgress: Boolean = false,
    var lastFittedTripKey: String? = null,
)
