/*
 * Binds an active-ride map on each update, reading the PassengerActiveRideMapHolder from the
 * view's tag and doing nothing if the tag holds anything else. The holder gets the view's current
 * size. ActiveRideMapView.bind then receives the ride points, routes, status and ETAs. It also
 * receives the camera-follow flag with a toggle over the same state, the driver location, the
 * holder's padding and a ready action.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.passenger.map.ActiveRideMapView
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus
import org.maplibre.android.maps.MapView

class MapViewBinder(
    val pickupEta: MapMarkerEta,
    val dropEta: MapMarkerEta,
    val stopEta: MapMarkerEta,
    val holder: MapStateHolder,
    val cameraSettings: MutableState<Boolean>,
    val driverState: MutableState<LatLng?>,
    val pinHolder: MutableState<*>,
    val context: Context,
    val pickup: LatLng?,
    val drop: LatLng?,
    val stop: LatLng?,
    val status: RideStatus?,
    val route: List<LatLng?>,
    val altRoutes: List<List<LatLng?>?>?,
    val extra: List<LatLng?>?,
    val mapView: MapView,
    val pinned: Boolean
) : Function1<MapView, Unit> {

    override fun invoke(view: MapView) {
        val mapHolder = view.tag as? PassengerActiveRideMapHolder
        if (mapHolder != null) {
            // The size is written before bind is called, so the holder carries this pass's
            // dimensions when bind receives it.
            mapHolder.viewWidth = view.width
            mapHolder.viewHeight = view.height
            val followCamera = cameraSettings.value
            val cameraToggle = FlagToggle(0, cameraSettings)
            val driverLocation = driverState.value
            val readyAction = MapViewAction(mapView, pinHolder, 1)
            ActiveRideMapView.bind(
                mapHolder, pickup, drop, stop, route, altRoutes, extra, status,
                context, followCamera, cameraToggle, driverLocation, pinned, pickupEta, dropEta, stopEta,
                holder.paddingTop, holder.paddingBottom, holder.paddingSide, readyAction
            )
        }
    }
}
