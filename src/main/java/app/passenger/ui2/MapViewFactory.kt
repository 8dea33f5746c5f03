/*
 * Acts as the view factory for a map: when invoked, it returns the map view it was built with,
 * makes it transparent, paints its background, and passes a RouteMapLayer holding every route,
 * marker and state input to getMapAsync.
 */
package app.passenger.ui2

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus
import org.maplibre.android.maps.MapView
import androidx.compose.runtime.MutableState

class MapViewFactory(
    val backgroundColor: Int,
    val pickupIcon: ConfigData,
    val dropoffIcon: ConfigData,
    val stopIcon: ConfigData,
    val mapState: MapStateHolder,
    val pickupState: MutableState<*>,
    val dropoffState: MutableState<*>,
    val routeState: MutableState<*>,
    val context: Context,
    val pickupLocation: LatLng,
    val dropoffLocation: LatLng,
    val stopLocation: LatLng,
    val rideStatus: RideStatus,
    val routePoints: List<Any?>,
    val markers: List<Any?>,
    val polylines: List<Any?>,
    val mapView: MapView,
    val showMarkers: Boolean,
) : (Context) -> MapView {
    override fun invoke(hostContext: Context): MapView = mapView.apply {
        // The view starts fully transparent, and its alpha is not raised here.
        alpha = 0.0f
        setBackgroundColor(backgroundColor)
        getMapAsync(RouteMapLayer(pickupIcon, dropoffIcon, stopIcon, mapState, pickupState, dropoffState, routeState, context, pickupLocation, dropoffLocation, stopLocation, rideStatus, routePoints, markers, polylines, mapView, showMarkers))
    }
}
