/*
 * Applies one pass of map settings, camera movement, markers and route lines to the MapLibre map
 * held in MapState, and is called as a plain no-argument function. The camera step takes exactly
 * one case: fitting pickup and drop into bounds, following a focus or free target in pin mode,
 * moving to a focus point, or centring on a route point or fallback. Pin, driver and route
 * annotations are each redrawn only when a signature string built from their inputs differs from
 * the one saved in state. That state also keeps the annotation handles, so later passes can move
 * or remove them.
 */
package app.passenger.ui2

import android.content.Context
import org.maplibre.android.camera.CameraUpdateFactory
import app.passenger.profile.DeferredAction
import org.maplibre.android.annotations.MarkerOptions
import org.maplibre.android.annotations.PolylineOptions
import app.payment.MapUtils
import app.payment.AppUiHelpers
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.maps.MapView
import org.maplibre.android.geometry.LatLngBounds.Builder as LatLngBoundsBuilder
import org.maplibre.android.geometry.LatLng as MapLibreLatLng

/**
 * Every input is a val read during invoke, so new inputs need a new instance; anything that must
 * survive between passes lives in state.
 */
internal class MapViewSync(
    private val pinned: Boolean,
    private val mapView: MapView,
    private val state: MapState,
    private val pickup: LatLng?,
    private val drop: LatLng?,
    private val focus: LatLng?,
    private val onDone: ResultCallback,
    private val lastLocation: LatLng?,
    private val stop: LatLng?,
    private val cameraTarget: LatLng?,
    private val defaultZoom: Float,
    private val zoom: Float,
    private val fallbackTarget: LatLng?,
    private val fallbackZoom: Float,
    private val useDefaultZoom: Boolean,
    private val cameraLocked: Boolean,
    private val skipCamera: Boolean,
    private val onArrived: (() -> Unit)?,
    private val onTargetChanged: (LatLng?) -> Unit,
    private val overrideLocation: LatLng?,
    private val nearbyDrivers: List<LatLng>,
    private val context: Context,
    private val routePoints: List<LatLng>,
    private val altRoutes: List<IndexedSegment>,
    private val routeIndex: Int,
    private val showCurrent: Boolean,
    private val showPins: Boolean,
    private val pickupIconSize: Int,
    private val dropIconSize: Int,
    private val stopIconSize: Int
) : () -> Unit {

    override fun invoke() {
            val mapLibreMap = state.mapLibreMap
            // In pin mode the upper part of the map is kept free for the pin
            if (pinned && mapView.height > 0) {
                // For a 1000 px tall view the top padding is 300 px; before layout, when the
                // height is 0, the padding is reset to 0 instead.
                mapLibreMap.setTopPadding((mapView.height * 0.3f).toInt().coerceAtLeast(0))
            } else {
                mapLibreMap.setTopPadding(0)
            }
            val settings = mapLibreMap.uiSettings
            // Compass, logo and attribution are hidden and all four gesture kinds are enabled on
            // every pass, whatever the mode.
            settings.setCompassEnabled(false)
            settings.setLogoEnabled(false)
            settings.setAttributionEnabled(false)
            settings.isScrollGesturesEnabled = true
            settings.isZoomGesturesEnabled = true
            settings.isDoubleTapGesturesEnabled = true
            settings.isQuickZoomGesturesEnabled = true

            val target = pickup
            val endTarget = drop
            val focusTarget = focus
            val currentTarget = lastLocation
            val stopTarget = stop
            val freeCameraTarget = cameraTarget

            // The bounds fit needs no pin mode, both pickup and drop, no focus point, and the two
            // ends not within 0.0008 by isNear; any other mix goes to the else branch.
            if (!pinned && target != null && endTarget != null && focusTarget == null && !isNear(target, endTarget, 0.0008)) {
                // Fit pickup and drop into view once per pair of points
                val boundsSignature = "${toCoordString(target)}|${toCoordString(endTarget)}"
                // A later pass with the same pair skips the animation, so the camera is left where
                // the user or an earlier pass put it.
                if (boundsSignature != state.boundsSignature) {
                    val height = mapView.height
                    val boundsBuilder = LatLngBoundsBuilder()
                    boundsBuilder.include(MapLibreLatLng(target.latitude, target.longitude))
                    boundsBuilder.include(MapLibreLatLng(endTarget.latitude, endTarget.longitude))
                    val bounds = boundsBuilder.build()
                    // Bottom padding is half the view height with a floor of 420 px, e.g. 1200 px
                    // gives 600 and 600 px gives 420; left, top and right use 110, 210 and 110,
                    // animated over 620 ms.
                    val padding = (height * 0.50f).toInt().coerceAtLeast(420)
                    // If animateCamera throws, the failure is swallowed, the signature is not
                    // saved and onDone is not called, so the next pass tries the fit again.
                    val applied = runCatching {
                        mapLibreMap.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                bounds,
                                110,
                                210,
                                110,
                                padding
                            ),
                            620
                        )
                        true
                    }.getOrDefault(false)
                    if (applied) {
                        state.boundsSignature = boundsSignature
                        onDone(true)
                    }
                }
            } else {
                // Clearing the signature means that coming back to the bounds branch later fits
                // the view again, even for the same pickup and drop.
                if (pinned || target == null || endTarget == null) {
                    state.boundsSignature = null
                }

                if (pinned) {
                    // skipCamera suppresses camera moves and arrival callbacks in pin mode only;
                    // the target report after this branch still runs.
                    if (!skipCamera) {
                        val shouldUseFocus = focusTarget != null
                        val pinCameraTarget = focusTarget ?: if (!cameraLocked) freeCameraTarget else null
                        if (pinCameraTarget != null) {
                            val currentCenter = mapLibreMap.cameraPosition.target
                            // A focus point always moves the camera, while a free target moves it
                            // only when the centre is unknown or not within 0.0002 by isNear.
                            val shouldMove = shouldUseFocus || currentCenter == null || !isNear(
                                LatLng(currentCenter.latitude, currentCenter.longitude),
                                pinCameraTarget,
                                0.0002
                            )
                            if (shouldMove) {
                                val center = MapLibreLatLng(pinCameraTarget.latitude, pinCameraTarget.longitude)
                                mapLibreMap.moveCamera(
                                    MapUtils.cameraUpdateFor(CameraPosition.Builder().target(center).zoom(zoom.toDouble()).build())
                                )
                            }
                            if (shouldUseFocus) {
                                onArrived?.invoke()
                            }
                            onDone(true)
                        } else if (shouldUseFocus) {
                            onArrived?.invoke()
                        }
                    }
                } else if (focusTarget != null) {
                    // Outside pin mode the camera moves to the focus only when it is not within
                    // 0.00035 of the current centre by isNear, yet onArrived and onDone fire
                    // either way.
                    val currentCenter = mapLibreMap.cameraPosition.target
                    if (currentCenter == null || !isNear(LatLng(currentCenter.latitude, currentCenter.longitude), focusTarget, 0.00035)) {
                        mapLibreMap.moveCamera(
                            MapUtils.cameraUpdateFor(
                                CameraPosition.Builder().target(MapLibreLatLng(
                                    focusTarget.latitude,
                                    focusTarget.longitude
                                )).zoom(zoom.toDouble()).build()
                            )
                        )
                    }
                    onArrived?.invoke()
                    onDone(true)
                } else if (!cameraLocked) {
                    // Centres on pickup, else drop, else stop; with both pickup and drop set this
                    // is reached only when they lie within 0.0008 of each other by isNear.
                    val firstTarget = target ?: endTarget ?: stopTarget
                    if (firstTarget != null) {
                        val center = MapLibreLatLng(firstTarget.latitude, firstTarget.longitude)
                        mapLibreMap.moveCamera(
                            MapUtils.cameraUpdateFor(CameraPosition.Builder().target(center).zoom(zoom.toDouble()).build())
                        )
                        onDone(true)
                    } else {
                        // When pickup, drop and stop are all null, fallbackTarget is used at
                        // fallbackZoom, and without it the last location at defaultZoom.
                        val center = toMapLibre(fallbackTarget ?: if (useDefaultZoom) currentTarget else currentTarget)
                        mapLibreMap.moveCamera(
                            MapUtils.cameraUpdateFor(CameraPosition.Builder().target(center).zoom(if (fallbackTarget != null) fallbackZoom.toDouble() else defaultZoom.toDouble()).build())
                        )
                        onDone(true)
                    }
                }
            }

            // Pin mode without a free camera target reports the point from centerLatLng, else the
            // first non-null of focus, pickup, drop, stop, fallback and last location.
            if (pinned && cameraTarget == null) {
                val currentCenter = centerLatLng(mapLibreMap, mapView)
                onTargetChanged(currentCenter ?: focusTarget ?: target ?: endTarget ?: stopTarget ?: fallbackTarget ?: currentTarget)
            }

            // Markers are rebuilt only when their inputs change
            val markerSignature = "pin=$pinned|pins=$showPins|pickup=${toCoordString(target)}|drop=${toCoordString(endTarget)}|stop=${toCoordString(stopTarget)}|current=$showCurrent:${toCoordString(overrideLocation ?: fallbackTarget)}"
            // The signature covers pin mode, pin visibility, the three route points and the
            // current-location flag and point, so a repeat pass with none of these changed touches
            // no marker.
            if (markerSignature != state.markerSignature) {
                var pickupMarker = state.pickupMarker
                val visiblePickup = target?.takeIf { showPins }
                val pickupMarkerTarget = visiblePickup?.let { MapLibreLatLng(it.latitude, it.longitude) }
                val pickupMarkerTitle = visiblePickup?.let { context.getString(R.string.passenger_booking_pickup) }
                if (pickupMarkerTarget != null && pickupMarkerTitle != null) {
                    // An existing pickup marker is only moved, so its icon and title stay as first
                    // created; hidden pins or a null pickup remove it and clear the handle.
                    if (pickupMarker == null) {
                        pickupMarker = mapLibreMap.addMarker(
                            MarkerOptions().apply {
                                position = pickupMarkerTarget
                                title = pickupMarkerTitle
                                icon = MarkerIcons.getPickupIcon(context, pickupIconSize)
                            }
                        )
                    } else {
                        pickupMarker.position = pickupMarkerTarget
                    }
                } else {
                    if (pickupMarker != null) {
                        mapLibreMap.removeMarker(pickupMarker)
                    }
                    pickupMarker = null
                }
                // Storing the handle lets the next pass move or remove this marker instead of
                // adding a second one.
                state.pickupMarker = pickupMarker

                var dropMarker = state.dropMarker
                val visibleDrop = endTarget?.takeIf { showPins }
                val dropMarkerTarget = visibleDrop?.let { MapLibreLatLng(it.latitude, it.longitude) }
                val dropMarkerTitle = visibleDrop?.let { context.getString(R.string.passenger_map_destination) }
                if (dropMarkerTarget != null && dropMarkerTitle != null) {
                    if (dropMarker == null) {
                        dropMarker = mapLibreMap.addMarker(
                            MarkerOptions().apply {
                                position = dropMarkerTarget
                                title = dropMarkerTitle
                                icon = MarkerIcons.getDestinationIcon(context, dropIconSize)
                            }
                        )
                    } else {
                        dropMarker.position = dropMarkerTarget
                    }
                } else {
                    if (dropMarker != null) {
                        mapLibreMap.removeMarker(dropMarker)
                    }
                    dropMarker = null
                }
                state.dropMarker = dropMarker

                // Unlike pickup and drop, the stop marker is also hidden in pin mode; updateMarker
                // receives the stored handle and its result is stored back.
                val visibleStop = stopTarget?.takeIf { !pinned && showPins }
                val stopMarkerTarget = visibleStop?.let { MapLibreLatLng(it.latitude, it.longitude) }
                val stopMarkerTitle = visibleStop?.let { context.getString(R.string.passenger_booking_stop) }
                state.stopMarker = updateMarker(mapLibreMap, state.stopMarker, stopMarkerTarget, stopMarkerTitle, IndexedCallback(context, stopIconSize, 1))

                // The current-location marker uses overrideLocation, else fallbackTarget, and
                // appears only while showCurrent is set.
                val currentMarkerTarget = (overrideLocation ?: fallbackTarget)?.takeIf { showCurrent }?.let { MapLibreLatLng(it.latitude, it.longitude) }
                val currentMarkerTitle = (overrideLocation ?: fallbackTarget)?.takeIf { showCurrent }?.let { context.getString(R.string.passenger_current_location) }
                state.currentMarker = updateMarker(mapLibreMap, state.currentMarker, currentMarkerTarget, currentMarkerTitle, DeferredAction(context, 1))
                state.markerSignature = markerSignature
            }

            // Driver markers are swapped as a set: when the encoded list changes, every old one is
            // removed and one marker is added per position, so an empty list clears them.
            val signature = encodePath(nearbyDrivers)
            if (signature != state.driverSignature) {
                state.driverMarkers.forEach(mapLibreMap::removeMarker)
                state.driverMarkers = nearbyDrivers.map { driver ->
                    mapLibreMap.addMarker(
                        MarkerOptions().apply {
                            position = toMapLibre(driver)
                            title = context.getString(R.string.passenger_map_nearby_driver)
                            icon = MarkerIcons.getDriverIcon(context, 28f)
                        }
                    )
                }.toList()
                state.driverSignature = signature
            }

            val currentRouteSegments = AppUiHelpers.filterRouteSegments(routeIndex, routePoints, altRoutes)
            // The route signature joins the encoded main path with each segment's colour and point
            // count, so a change in the main points or in segment colours or counts redraws the
            // lines.
            val routeSignature = buildString {
                append(encodePath(routePoints))
                currentRouteSegments.forEach { append("|").append(it.colorArgb).append(":").append(it.points.size) }
            }
            if (routeSignature != state.routeSignature) {
                // All old polylines go before any are drawn; segments with fewer than two points
                // are dropped since a line needs two ends, and each line has width 4 in its
                // segment's colour.
                state.routePolylines.forEach(mapLibreMap::removeAnnotation)
                state.routePolylines = currentRouteSegments
                    .filter { it.points.size > 1 }
                    .map { segment ->
                        mapLibreMap.addPolyline(
                            PolylineOptions().apply {
                                addAll(segment.points.map(::toMapLibre))
                                polyline.color = segment.colorArgb
                                polyline.width = 4f
                            }
                        )
                    }.toMutableList()
                state.routeSignature = routeSignature
            }
    }
}
