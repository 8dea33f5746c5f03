package app.passenger.map

import android.content.Context
import app.passenger.ui2.MapMarkerEta
import app.passenger.ui2.PassengerActiveRideMapHolder
import app.payment.drawRideMap
import app.payment.setupMapStyle
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus

/** The route map's update (MapViewBinder), the counterpart of its first setup (RouteMapLayer). */
object ActiveRideMapView {
    /**
     * Binds the ride to the holder's map: before its style is loaded, as setupMapStyle sets it up
     * (the camera target the driver, else the first point); after, the ride is redrawn as
     * setupMapStyle draws it and [onReady] runs. Without its three points or status nothing is drawn.
     */
    @JvmStatic
    fun bind(
        holder: PassengerActiveRideMapHolder, first: LatLng?, second: LatLng?, third: LatLng?, stops: List<*>, route: List<*>?,
        markers: List<*>?, status: RideStatus?, context: Context, cameraSet: Boolean, setCameraSet: (Boolean) -> Unit,
        target: LatLng?, showRoute: Boolean, firstEta: MapMarkerEta, secondEta: MapMarkerEta, thirdEta: MapMarkerEta,
        pickupPinColorArgb: Int, dropPinColorArgb: Int, routeColorArgb: Int, onReady: () -> Unit,
    ) {
        if (first == null || second == null || third == null || status == null) return
        if (holder.styleUri == null) {
            setupMapStyle(
                holder, first, second, third, stops, route.orEmpty(), markers.orEmpty(), status, context, cameraSet, setCameraSet,
                target ?: first, showRoute, firstEta, secondEta, thirdEta, pickupPinColorArgb, dropPinColorArgb, routeColorArgb, onReady,
            )
        } else {
            drawRideMap(holder, first, second, third, stops, route.orEmpty(), context, showRoute, firstEta, secondEta, thirdEta, routeColorArgb)
            onReady()
        }
    }
}
