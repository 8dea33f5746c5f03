/*
 * Syncs the map held in PassengerTrackingMapHolder with optional pickup, drop and driver points
 * each time the instance is invoked as a function. The holder keeps state across calls: three
 * string keys for camera, markers and route, plus the markers and polyline already created, so a
 * later call moves or removes them instead of adding more. Each key is rebuilt from the current
 * inputs and compared with the stored one, and only a mismatch redoes that step. A key is stored
 * only after its step finishes. Gesture and map chrome settings are applied on every call,
 * whatever the keys say.
 */
package app.passenger.ui2

import android.content.Context
import app.map.MapUtils
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R
import org.maplibre.android.annotations.MarkerOptions
import org.maplibre.android.annotations.PolylineOptions
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLngBounds.Builder as LatLngBoundsBuilder

class RouteMapUpdater(
    private val state: PassengerTrackingMapHolder,
    private val pickup: LatLng?,
    private val drop: LatLng?,
    private val driver: LatLng?,
    private val fallback: LatLng,
    private val routeColor: Int,
    private val interactive: Boolean,
    private val context: Context,
    private val pickupIconSize: Int,
    private val dropoffIconSize: Int,
) : () -> Unit {
    // Each section only touches the map when its state key has changed.
    override fun invoke() {
        val map = state.map
        val uiSettings = map.uiSettings
        uiSettings.setCompassEnabled(false)
        uiSettings.setLogoEnabled(false)
        uiSettings.setAttributionEnabled(false)
        // One flag switches all four gesture kinds together; interactive is also part of the
        // camera key, so toggling it refits the camera.
        uiSettings.isScrollGesturesEnabled = interactive
        uiSettings.isZoomGesturesEnabled = interactive
        uiSettings.isRotateGesturesEnabled = interactive
        uiSettings.isTiltGesturesEnabled = interactive
        // Non-null points in pickup, drop, driver order; the order matters because the bounds
        // fallback centres on the first of them.
        val activeCoords = listOfNotNull(pickup, drop, driver)
        // The camera key covers interactive, all three points and the fallback coordinates, so a
        // change in any one of them, such as the driver moving, triggers a new camera move.
        val session = "interactive=$interactive|pickup=" + MapUtils.latLngText(pickup) +
            "|drop=" + MapUtils.latLngText(drop) +
            "|driver=" + MapUtils.latLngText(driver) +
            "|fallback=" + MapUtils.coordText(fallback.latitude) + "," + MapUtils.coordText(fallback.longitude)
        if (state.cameraStateKey != session) {
            // With two or more points, the camera fits a box around all of them with 80 pixels of
            // padding on each side.
            if (activeCoords.size >= 2) {
                val boundsBuilder = LatLngBoundsBuilder()
                for (coord in activeCoords) {
                    boundsBuilder.include(
                        org.maplibre.android.geometry.LatLng(
                            coord.latitude, coord.longitude
                        )
                    )
                }
                // runCatching absorbs any throw from building the bounds or moving the camera, and
                // the branch below then centres on the first point at zoom 14 instead.
                val result = runCatching {
                    val bounds = boundsBuilder.build()
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 80, 80, 80, 80))
                }
                if (result.isFailure) {
                    val first = activeCoords.first()
                    val target = org.maplibre.android.geometry.LatLng(
                        first.latitude, first.longitude
                    )
                    map.moveCamera(MapUtils.cameraUpdateFor(
                        CameraPosition.Builder().target(
                            target,
                            ).zoom(14.0
                        ).build()
                    )
                    )
                }
            } else {
                // One or zero points: focus on the first non-null of pickup, drop and driver, else
                // fallback. Example: only driver set gives the driver at zoom 14; nothing set
                // gives fallback at zoom 11.
                val focus = pickup ?: drop ?: driver ?: fallback
                val target = org.maplibre.android.geometry.LatLng(
                    focus.latitude, focus.longitude
                )
                // LatLng compares by value, so a point equal to fallback also gets zoom 11 even
                // when it came from pickup.
                val zoom = if (focus == fallback) {
                    11.0
                } else {
                    14.0
                }
                map.moveCamera(MapUtils.cameraUpdateFor(
                    CameraPosition.Builder().target(
                        target).zoom(zoom).build(
                    )))
            }
            // Stored only after the move, so if the camera move outside runCatching throws, the
            // key stays stale and the next call tries again.
            state.cameraStateKey = session
        }
        // Unlike the camera key, this one leaves out interactive and fallback, so changes to those
        // never touch the markers.
        val renderKey = "pickup=" + MapUtils.latLngText(pickup) + "|drop=" + MapUtils.latLngText(drop) +
            "|driver=" + MapUtils.latLngText(driver)
        if (state.renderStateKey != renderKey) {
            // All three markers follow one pattern: created once with their icon, then only moved
            // while their point stays non-null, and removed from the map and cleared in the holder
            // once the point becomes null.
            val pickupMarker = state.pickupMarker
            val pickupPosition = pickup?.let { org.maplibre.android.geometry.LatLng(it.latitude, it.longitude) }
            val pickupTitle = pickup?.let { context.getString(R.string.passenger_active_pickup) }
            if (pickupPosition != null && pickupTitle != null) {
                if (pickupMarker == null) {
                    val options = MarkerOptions().apply {
                        position(pickupPosition)
                        title(pickupTitle)
                        icon(MarkerIcons.pickupIcon(context, pickupIconSize))
                    }
                    // Keeping addMarker's result in the holder lets later calls move this marker
                    // rather than adding a second one.
                    state.pickupMarker = map.addMarker(options)
                } else {
                    pickupMarker.setPosition(pickupPosition)
                    state.pickupMarker = pickupMarker
                }
            } else {
                if (pickupMarker != null) {
                    map.removeMarker(pickupMarker)
                }
                state.pickupMarker = null
            }
            val dropMarker = state.dropMarker
            val dropPosition = drop?.let { org.maplibre.android.geometry.LatLng(it.latitude, it.longitude) }
            val dropTitle = drop?.let { context.getString(R.string.passenger_map_destination) }
            if (dropPosition != null && dropTitle != null) {
                if (dropMarker == null) {
                    val options = MarkerOptions().apply {
                        position(dropPosition)
                        title(dropTitle)
                        icon(MarkerIcons.destinationIcon(context, dropoffIconSize))
                    }
                    state.dropMarker = map.addMarker(options)
                } else {
                    dropMarker.setPosition(dropPosition)
                    state.dropMarker = dropMarker
                }
            } else {
                if (dropMarker != null) {
                    map.removeMarker(dropMarker)
                }
                state.dropMarker = null
            }
            val driverMarker = state.driverMarker
            val driverPosition = driver?.let { org.maplibre.android.geometry.LatLng(it.latitude, it.longitude) }
            val driverTitle = driver?.let { context.getString(R.string.passenger_active_driver) }
            if (driverPosition != null && driverTitle != null) {
                if (driverMarker == null) {
                    val options = MarkerOptions().apply {
                        position(driverPosition)
                        title(driverTitle)
                        // The driver icon uses a fixed 26.0f size, while the pickup and drop icon
                        // sizes come from the constructor.
                        icon(MarkerIcons.driverIcon(context, 26.0f))
                    }
                    state.driverMarker = map.addMarker(options)
                } else {
                    driverMarker.setPosition(driverPosition)
                    state.driverMarker = driverMarker
                }
            } else {
                if (driverMarker != null) {
                    map.removeMarker(driverMarker)
                }
                state.driverMarker = null
            }
            state.renderStateKey = renderKey
        }
        // A null point makes pickup?.let yield null, which concatenation renders as "null"; e.g.
        // pickup set and drop missing gives a key ending in "|drop=null". Driver is not in this
        // key, so driver movement never redraws the route.
        val routeKey = "showRoute=true|pickup=" + pickup?.let { MapUtils.latLngText(it) } +
            "|drop=" + drop?.let { MapUtils.latLngText(it) }
        if (state.routeStateKey != routeKey) {
            val previousRoute = state.routePolyline
            val routePoints = if (pickup != null && drop != null) listOf(
                org.maplibre.android.geometry.LatLng(
                    pickup.latitude, pickup.longitude,
                ),
                org.maplibre.android.geometry.LatLng(drop.latitude, drop.longitude)
            ) else emptyList()
            // The old polyline is removed before any new one is added, so at most one route line
            // is on the map; when a point is missing, nothing replaces it.
            if (previousRoute != null) {
                map.removePolyline(previousRoute)
            }
            // The route is a straight two-point segment from pickup to drop, drawn in routeColor
            // at width 7.
            val route = if (routePoints.size > 1) {
                val options = PolylineOptions().apply {
                    addAll(routePoints)
                    color(routeColor)
                    width(7.0f)
                }
                map.addPolyline(options)
            } else {
                null
            }
            // Storing null when no line was drawn keeps the next key change from removing a line
            // that is already gone.
            state.routePolyline = route
            state.routeStateKey = routeKey
        }
    }
}
