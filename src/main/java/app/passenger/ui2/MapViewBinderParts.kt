package app.passenger.ui2

import androidx.compose.runtime.MutableState
import org.maplibre.android.maps.MapView

/** The map view's size as MapViewBinder copies it in, under the names RouteMapLayer sets it by. */
var PassengerActiveRideMapHolder.viewWidth: Int
    get() = mapWidthPx
    set(value) { mapWidthPx = value }

var PassengerActiveRideMapHolder.viewHeight: Int
    get() = mapHeightPx
    set(value) { mapHeightPx = value }

// The route map's pin and route colours in the binder's slots (the factory hands them to
// setupMapStyle as pickupPinColorArgb, dropPinColorArgb and routeColorArgb).
val MapStateHolder.paddingTop: Int get() = pickupPinColorArgb
val MapStateHolder.paddingBottom: Int get() = dropPinColorArgb
val MapStateHolder.paddingSide: Int get() = routeColorArgb

/** Sets a flag's [state] (kind 0: the route map's camera-set flag, setupMapStyle's setter). */
class FlagToggle(private val kind: Int, private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { state.value = value }
}

/** The map's ready action once its style has loaded: shows [mapView] and sets [readyState] (updateMapReadyState). */
class MapViewAction(private val mapView: MapView, private val readyState: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() = mapView.updateMapReadyState(readyState)
}
