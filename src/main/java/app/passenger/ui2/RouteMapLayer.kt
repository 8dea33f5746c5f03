/*
 * Once the MapLibre map is ready, wraps it in a holder stored on the MapView's tag and records the
 * view's pixel size. It then passes the coordinates, ride status, route lists, pin and route
 * colours and click and camera callbacks to app.payment.setupMapStyle. The from-location flag goes
 * in as visibleState's current value with a setter that writes back to it. When the style has
 * loaded, the view's ready state is updated with clickHandler.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback

internal class RouteMapLayer(
    private val onRouteClick: MapMarkerEta,
    private val onMarkerClick: MapMarkerEta,
    private val onCameraIdle: MapMarkerEta,
    private val routeStyle: PassengerActiveRideMapRenderState,
    private val visibleState: MutableState<Boolean>,
    private val cameraTarget: MutableState<LatLng>,
    private val clickHandler: MutableState<*>,
    private val context: Context,
    private val origin: LatLng,
    private val pickup: LatLng,
    private val destination: LatLng,
    private val rideStatus: RideStatus,
    private val stops: List<*>,
    private val polyline: List<*>,
    private val markers: List<*>,
    private val mapView: MapView,
    private val showRoute: Boolean,
) : OnMapReadyCallback {

    /**
     * MapLibre calls this once the map instance is available, so every setup step here can rely on
     * a live map.
     */
    override fun onMapReady(map: MapLibreMap) {
        val holder = PassengerActiveRideMapHolder(map)
        // The tag links the holder to this view so that later code can fetch it from the MapView.
        mapView.tag = holder
        // These sizes are read at callback time, so they are 0 if the view has not been laid out
        // yet.
        holder.mapWidthPx = mapView.width
        holder.mapHeightPx = mapView.height
        // cameraTarget and visibleState are read once here, so later changes to either do not
        // reach this call, except through the setter.
        app.payment.setupMapStyle(
            holder = holder,
            origin = origin,
            pickup = pickup,
            destination = destination,
            stops = stops,
            polyline = polyline,
            markers = markers,
            rideStatus = rideStatus,
            context = context,
            isFromLocationSelected = visibleState.value,
            setFromLocationSelected = { visibleState.value = it },
            selectedLocationTarget = cameraTarget.value,
            showRoute = showRoute,
            onRouteClick = onRouteClick,
            onMarkerClick = onMarkerClick,
            onCameraIdle = onCameraIdle,
            pickupPinColorArgb = routeStyle.pickupPinColorArgb,
            dropPinColorArgb = routeStyle.dropPinColorArgb,
            routeColorArgb = routeStyle.routeColorArgb,
            onStyleLoaded = {
                mapView.updateMapReadyState(clickHandler)
            },
        )
    }
}
