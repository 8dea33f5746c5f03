package app.payment

import android.content.Context
import app.passenger.ui2.MapMarkerEta
import app.passenger.ui2.PassengerActiveRideMapHolder
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import org.maplibre.android.annotations.MarkerOptions
import org.maplibre.android.annotations.PolylineOptions
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng as MapLatLng

private const val ACTIVE_RIDE_STYLE = "asset://mapstyles/TaxiMapLight.json"

/**
 * The route map's first setup (RouteMapLayer): loads the active ride's style, frames the camera on
 * the selected target once (the flag records it), draws the ride and then runs onStyleLoaded. The
 * pin colours have no part in the default markers.
 */
@Suppress("UNUSED_PARAMETER")
fun setupMapStyle(
    holder: PassengerActiveRideMapHolder, origin: LatLng, pickup: LatLng, destination: LatLng, stops: List<*>, polyline: List<*>,
    markers: List<*>, rideStatus: RideStatus, context: Context, isFromLocationSelected: Boolean, setFromLocationSelected: (Boolean) -> Unit,
    selectedLocationTarget: LatLng, showRoute: Boolean, onRouteClick: MapMarkerEta, onMarkerClick: MapMarkerEta, onCameraIdle: MapMarkerEta,
    pickupPinColorArgb: Int, dropPinColorArgb: Int, routeColorArgb: Int, onStyleLoaded: () -> Unit,
) {
    holder.styleUri = ACTIVE_RIDE_STYLE
    holder.map.setStyle(ACTIVE_RIDE_STYLE) {
        if (!isFromLocationSelected) {
            holder.programmaticCameraUpdate = true
            holder.map.moveCamera(CameraUpdateFactory.newLatLngZoom(MapLatLng(selectedLocationTarget.latitude, selectedLocationTarget.longitude), 14.0))
            setFromLocationSelected(true)
        }
        drawRideMap(holder, origin, pickup, destination, stops, polyline, context, showRoute, onRouteClick, onMarkerClick, onCameraIdle, routeColorArgb)
        onStyleLoaded()
    }
}

/**
 * Draws the active ride on the holder's map: a marker at each of the three points with its ETA
 * (none where the label is empty), the stops, and the route line in routeColorArgb when shown.
 */
fun drawRideMap(
    holder: PassengerActiveRideMapHolder, first: LatLng, second: LatLng, third: LatLng, stops: List<*>, route: List<*>, context: Context,
    showRoute: Boolean, firstEta: MapMarkerEta, secondEta: MapMarkerEta, thirdEta: MapMarkerEta, routeColorArgb: Int,
) {
    val map = holder.map
    map.clear()
    holder.routeRemainingPolylines.clear()
    fun LatLng.point() = MapLatLng(latitude, longitude)
    fun marker(at: LatLng, title: Int, eta: MapMarkerEta) = map.addMarker(
        MarkerOptions().position(at.point()).title(context.getString(title))
            .snippet(if (eta.timeText.isEmpty()) null else "${eta.timeText} \u2022 ${eta.distanceText}"),
    )
    holder.pickupMarker = marker(first, R.string.passenger_active_pickup, firstEta)
    holder.dropMarker = marker(second, R.string.passenger_map_destination, secondEta)
    holder.driverMarker = marker(third, R.string.passenger_active_driver, thirdEta)
    stops.filterIsInstance<LatLng>().forEach { map.addMarker(MarkerOptions().position(it.point())) }
    val points = route.filterIsInstance<LatLng>()
    if (showRoute && points.size > 1) {
        holder.routeRemainingPolylines.add(map.addPolyline(PolylineOptions().addAll(points.map { it.point() }).color(routeColorArgb).width(4.4f)))
    }
}
