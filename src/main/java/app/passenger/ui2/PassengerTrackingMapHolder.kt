/*
 * Holds one MapLibre map with its style URI, optional pickup, drop and driver markers, route
 * polyline, and string keys for camera, render and route state.
 */
package app.passenger.ui2

import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.maps.MapLibreMap

data class PassengerTrackingMapHolder(val map: MapLibreMap, var styleUri: String? = null, var cameraStateKey: String? = null, var renderStateKey: String? = null, var routeStateKey: String? = null, var pickupMarker: Marker? = null, var dropMarker: Marker? = null, var driverMarker: Marker? = null, var routePolyline: Polyline? = null)
