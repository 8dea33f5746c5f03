/*
 * Builds the content lambda for a MapLibre map shown through AndroidView. MapViewInit becomes the
 * view factory and MapViewTapHandler the update callback, both remembered so they are rebuilt only
 * when their keys change. The returned lambda takes the modifier to place the view with, and
 * trackingMapLayer exposes it to the package.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.passenger.theme.PassengerPalette
import com.google.android.gms.maps.model.LatLng
import org.maplibre.android.maps.MapView

private fun MapLayerComposable(
    mapView: MapView,
    mapController: PassengerPalette,
    context: Context,
    startPoint: LatLng,
    endPoint: LatLng,
    waypoint: LatLng?,
    animated: Boolean,
    center: LatLng,
    minZoom: Int,
    maxZoom: Int,
    initialZoom: Int,
    modifierState: MutableState<Any?>,
): @Composable (mapModifier: Modifier) -> Unit = { mapModifier ->
    val factory = remember(
        mapView,
        mapController,
        context,
        startPoint,
        endPoint,
        waypoint,
        animated,
        true,
        center,
        minZoom,
        maxZoom,
        initialZoom,
    ) {
        // The factory's keys include mapController but not modifierState, so swapping in a new
        // state object alone keeps the old factory. The literal true key never changes, so it
        // never triggers a rebuild.
        MapViewInit(
            mapView,
            mapController,
            context,
            startPoint,
            endPoint,
            waypoint,
            animated,
            center,
            minZoom,
            maxZoom,
            initialZoom,
            modifierState,
        )
    }
    val update = remember(
        context,
        startPoint,
        endPoint,
        waypoint,
        animated,
        true,
        center,
        minZoom,
        maxZoom,
        initialZoom,
        mapView,
    ) {
        // AndroidView calls the factory once to create the view, and calls this update callback
        // after that and on recomposition. Changes to the route points or zoom values therefore
        // reach the existing view through this object, whose keys leave out mapController.
        MapViewTapHandler(
            minZoom,
            maxZoom,
            initialZoom,
            modifierState,
            context,
            startPoint,
            endPoint,
            waypoint,
            center,
            mapView,
            animated,
        )
    }
    AndroidView(factory = factory, modifier = mapModifier, update = update)
}

/** The tracking map's layer (MapUtils.RouteMap), handed on to this file's own composable. */
internal fun trackingMapLayer(
    mapView: MapView, palette: PassengerPalette, context: Context, pickup: LatLng, drop: LatLng, driver: LatLng?, interactive: Boolean,
    fallback: LatLng, routeColor: Int, pickupColor: Int, dropColor: Int, shownState: MutableState<Any?>,
) = MapLayerComposable(mapView, palette, context, pickup, drop, driver, interactive, fallback, routeColor, pickupColor, dropColor, shownState)
