/*
 * Works as a map callback: when the view's tag is a MapViewState, it hands that state, the stored
 * locations, the animate flag and the zoom settings to RideLayout.MapUtils.handleMapTap, together
 * with a MapViewCallback over the captured mapView and state holder.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import org.maplibre.android.maps.MapView

// Applies the ride's locations and zoom settings to a MapView whose tag holds its state.
class MapViewTapHandler(
    private val minZoom: Int,
    private val maxZoom: Int,
    private val duration: Int,
    private val mapStateCallbacks: MutableState<MapState2?>,
    private val context: Context,
    private val fromLocation: LatLng,
    private val toLocation: LatLng,
    private val driverLocation: LatLng?,
    private val animatedTaxiLocation: LatLng,
    private val mapView: MapView,
    private val animate: Boolean
) : (MapView) -> Unit {

    override fun invoke(it: MapView) {
        (it.tag as? MapViewState)?.let { state ->
            app.passenger.ui.RideLayout.MapUtils.handleMapTap(
                state, context, fromLocation, toLocation, driverLocation,
                animate, animatedTaxiLocation, minZoom, maxZoom, duration,
                MapViewCallback(mapView, mapStateCallbacks, 3)
            )
        }
    }
}
