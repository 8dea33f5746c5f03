package app.passenger.ui2

import android.animation.ValueAnimator
import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.geometry.LatLng

/** The tracking map's holder, which MapBoundsCallback sets as the view's tag, under the name its update reads the tag by. */
typealias MapViewState = PassengerTrackingMapHolder

/** What the tracking map's shown state holds (AlphaFadeAction sets it true). */
typealias MapState2 = Any

/** The action that shows the tracking map once it is drawn, under the name its update creates it by. */
typealias MapViewCallback = AlphaFadeAction

/*
 * The names a new style's reset (MapStyleCallback) clears on the three map holders. Guess: a
 * "source" is the key of what was drawn (cleared, the renderer draws it again on the new style),
 * a "layer" the drawn annotation's handle, the ids the handle lists.
 */
var PassengerTrackingMapHolder.routeSource: String? get() = routeStateKey; set(value) { routeStateKey = value }
var PassengerTrackingMapHolder.routeLayer: Polyline? get() = routePolyline; set(value) { routePolyline = value }
var PassengerTrackingMapHolder.driverSource: String? get() = renderStateKey; set(value) { renderStateKey = value }
var PassengerTrackingMapHolder.driverLayer: Marker? get() = driverMarker; set(value) { driverMarker = value }
var PassengerTrackingMapHolder.dropoffMarker: Marker? get() = dropMarker; set(value) { dropMarker = value }

var PassengerMapHolder.routeSource: String? get() = routePolylinesKey; set(value) { routePolylinesKey = value }
var PassengerMapHolder.routeLayer: String? get() = lastFittedTripKey; set(value) { lastFittedTripKey = value }
var PassengerMapHolder.markerSource: String? get() = renderedStateKey; set(value) { renderedStateKey = value }
var PassengerMapHolder.markerLayer: String? get() = nearbyDriversKey; set(value) { nearbyDriversKey = value }
val PassengerMapHolder.sourceIds: MutableList<Polyline> get() = routePolylines
val PassengerMapHolder.layerIds: MutableList<Marker> get() = nearbyDriverMarkers
var PassengerMapHolder.dropoffMarker: Marker? get() = dropMarker; set(value) { dropMarker = value }
var PassengerMapHolder.driverMarker: Marker? get() = currentLocationMarker; set(value) { currentLocationMarker = value }

var PassengerActiveRideMapHolder.routeSource: String? get() = renderStateKey; set(value) { renderStateKey = value }
var PassengerActiveRideMapHolder.routeLayer: Polyline? get() = intercityPolyline; set(value) { intercityPolyline = value }
var PassengerActiveRideMapHolder.routeCasingLayer: Polyline? get() = driverTrailPolyline; set(value) { driverTrailPolyline = value }
var PassengerActiveRideMapHolder.routeAnimator: ValueAnimator? get() = driverMarkerAnimator; set(value) { driverMarkerAnimator = value }
var PassengerActiveRideMapHolder.animatedRoute: LatLng? get() = driverMarkerRenderedPosition; set(value) { driverMarkerRenderedPosition = value }
val PassengerActiveRideMapHolder.sourceIds: MutableList<Polyline> get() = routeTailPolylines
val PassengerActiveRideMapHolder.layerIds: MutableList<Polyline> get() = routeRemainingPolylines
var PassengerActiveRideMapHolder.driverSource: String? get() = cameraStateKey; set(value) { cameraStateKey = value }
var PassengerActiveRideMapHolder.driverLayer: LatLng? get() = driverMarkerHeadingAnchor; set(value) { driverMarkerHeadingAnchor = value }
var PassengerActiveRideMapHolder.dropoffMarker: Marker? get() = dropMarker; set(value) { dropMarker = value }
