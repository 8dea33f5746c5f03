/*
 * Holds a MapLibre map plus mutable bookkeeping: style URI, listener, pin-mode and gesture flags,
 * cache-key strings, drawn markers and polylines, and nullable camera, viewport and pick
 * callbacks; MapState aliases this same class.
 */
package app.passenger.ui2

import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

/**
 * Being a data class with var fields, its equality and hashCode shift whenever a field is
 * reassigned; each instance gets fresh empty marker and polyline lists.
 */
data class PassengerMapHolder(
    @JvmField
    val map: MapLibreMap,
    var styleUri: String? = null,
    var listenersBound: Boolean = false,
    @JvmField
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
    @JvmField
    var onCameraMoveStateChanged: ((Boolean) -> Unit)? = null,
    var onCameraFocusTargetConsumed: (() -> Unit)? = null,
    @JvmField
    var onViewportCenterChange: ((LatLng) -> Unit)? = null,
    @JvmField
    var onPick: ((LatLng) -> Unit)? = null,
    @JvmField
    var onCameraMovingChange: ((Boolean) -> Unit)? = null,
    @JvmField
    var userGestureInProgress: Boolean = false,
    var lastFittedTripKey: String? = null,
)

/** The map holder under the name the map body's callbacks use (this file's own name). */
typealias MapState = PassengerMapHolder
