/*
 * When the map becomes ready, wraps it in a PassengerTrackingMapHolder and stores that wrapper as
 * mapView's tag. It then hands the wrapper to MapUtils.configure along with the bounds, optional
 * center, initial position, paddings, enabled flag and an AlphaFadeAction over the view and
 * stateHolder.
 */
package app.passenger.ui2

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import mapsetup.MapUtils
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.MapLibreMap
import androidx.compose.runtime.MutableState

class MapBoundsCallback(
    val paddingTop: Int,
    val paddingLeft: Int,
    val paddingRight: Int,
    val stateHolder: MutableState<Any?>,
    val context: Context,
    val southWest: LatLng,
    val northEast: LatLng,
    val center: LatLng?,
    val initialPosition: LatLng,
    val mapView: MapView,
    val enabled: Boolean
) : OnMapReadyCallback {

    override fun onMapReady(map: MapLibreMap) {
        val mapWrapper = PassengerTrackingMapHolder(map)
        val view = mapView
        view.setTag(mapWrapper)
        val alphaFadeAction = AlphaFadeAction(view, stateHolder, 4)
        MapUtils.configure(
            mapWrapper, context, southWest, northEast, center, enabled, initialPosition,
            paddingTop, paddingLeft, paddingRight, alphaFadeAction
        )
    }
}
