/*
 * Runs on each MapView update to push the latest Compose state into the map's controller and
 * redraw its content. It takes the controller from mapStateHolder or, failing that, from the
 * view's tag, and does nothing without one. State values are read once into locals. Handler fields
 * are replaced on every pass, while camera and gesture listeners are attached only on the first
 * pass. A MapContentRenderer built from that snapshot runs at once when the light style is already
 * set. Otherwise the style is loaded, after the camera is first placed on a fallback point if it
 * still sits at 0,0.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.toArgb
import app.passenger.theme.PassengerPalette
import app.util.MapUtils
import com.google.android.gms.maps.model.LatLng
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.maps.MapView
import kotlin.math.abs

class MapStyleUpdater(
    val defaultZoom: Float,
    val zoom: Float,
    val originZoom: Float,
    val mapStateHolder: MutableState<MapState?>,
    val originState: MutableState<LatLng?>,
    val loadingState: MutableState<Boolean>,
    val cameraSettings: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>,
    val mapReadyState: MutableState<*>,
    val clickHandlerState: MutableState<Function1<Any?, Unit>?>,
    val idleHandlerState: MutableState<Function0<Unit>?>,
    val centerState: MutableState<LatLng?>,
    val centerListenerState: MutableState<((LatLng) -> Unit)?>,
    val moveHandlerState: MutableState<Function1<Any?, Unit>?>,
    val routesPairState: State<Pair<List<LatLng>?, List<LatLng>?>>,
    val routesState: State<List<LatLng>?>,
    val context: Context,
    val palette: PassengerPalette,
    val pickup: LatLng?,
    val drop: LatLng?,
    val stop: LatLng?,
    val current: LatLng?,
    val origin: LatLng?,
    val focus: LatLng?,
    val vehicle: LatLng?,
    val mapView: MapView,
    val pinned: Boolean,
    val showPins: Boolean,
    val showMarkers: Boolean
) : Function1<MapView, Unit> {
    override fun invoke(view: MapView) {
        val controller = mapStateHolder.value ?: (view.tag as? MapState)
        if (controller != null) {
            val altRoutes = routesPairState.value.first
            val routePoints = routesPairState.value.second
            val currentRoutes = routesState.value
            val currentOrigin = originState.value
            val searching = loadingState.value
            val followCameraSetting = cameraSettings.value
            val visible = visibleState.value
            val cameraToggle = StateLambda(26, cameraSettings)
            val primaryArgb = palette.primary.toArgb()
            val accentArgb = palette.accent.toArgb()
            val secondaryArgb = palette.secondary.toArgb()
            val routeArgb = palette.primary.toArgb()
            val readyAction = MapViewAction(mapView, mapReadyState, 0)
            val clickHandler = clickHandlerState.value
            val idleHandler = idleHandlerState.value
            // Centre changes go through InputActionHandler branch 4, which stores the new centre
            // and then calls any listener held in centerListenerState.
            val centerHandler = InputActionHandler(centerState, centerListenerState, 4)
            val moveHandler = moveHandlerState.value
            val visibilityToggle = StateLambda(27, visibleState)
            // These assignments run on every update, so the controller always holds the handlers
            // from the latest composition even though its listeners are bound only once.
            controller.pinMode = pinned
            controller.clickHandler = clickHandler
            controller.idleHandler = idleHandler
            controller.centerHandler = centerHandler
            controller.moveHandler = moveHandler
            controller.visibilityHandler = visibilityToggle
            val map = controller.map
            // Map listeners are registered only once per controller.
            if (!controller.listenersBound) {
                // Setting listenersBound after registering keeps later updates from adding
                // duplicate listeners to the same map.
                map.addOnCameraMoveStartedListener(CameraListener(controller, 0))
                val trackingListener = CameraTrackingListener(controller, mapView)
                val dispatcher = map
                dispatcher.addOnCameraIdleListener(trackingListener)
                dispatcher.addOnCameraMoveCancelListener(CameraMoveListener(controller))
                map.addOnMapLongClickListener(MapGestureListener(controller))
                controller.listenersBound = true
            }
            // The renderer captures the values read above, so a later state change reaches the map
            // only on the next update pass.
            val renderer = MapContentRenderer(
                pinned, mapView, controller, drop, stop, vehicle, cameraToggle, pickup, current, origin,
                defaultZoom, zoom, currentOrigin, originZoom, searching, followCameraSetting, visible,
                idleHandler, moveHandler, focus, currentRoutes, context, altRoutes, routePoints, routeArgb,
                showMarkers, showPins, primaryArgb, accentArgb, secondaryArgb
            )
            // The direct path needs both the controller's styleUri to match the asset and the map
            // to report a style; in every other case the style is set again.
            if (controller.styleUri == "asset://mapstyles/TaxiMapLight.json" && map.style != null) {
                readyAction.invoke()
                renderer.invoke()
            } else {
                val target = map.cameraPosition.target
                // Camera not placed yet: center on the first known point.
                if (target == null || abs(target.latitude) <= 1e-06 && abs(target.longitude) <= 1e-06) {
                    // With none of vehicle, origin, drop, stop or current set, originZoom is used
                    // if currentOrigin exists, and defaultZoom otherwise; if any of them is set,
                    // zoom is used. For example, with only pickup set the zoom is defaultZoom,
                    // because pickup is not among the checked points.
                    val fallbackZoom =
                        if (vehicle == null && origin == null && drop == null && stop == null && current == null) {
                            if (currentOrigin != null) originZoom.toDouble() else defaultZoom.toDouble()
                        } else {
                            zoom.toDouble()
                        }
                    // The target is the first non-null point in the order vehicle, origin, drop,
                    // stop, current, currentOrigin, pickup.
                    val fallbackTarget = MapCameraHelper.toMapLibre(
                        vehicle ?: origin ?: drop ?: stop ?: current ?: currentOrigin ?: pickup
                    )
                    map.moveCamera(MapUtils.cameraUpdateFor(CameraPosition.Builder().target(fallbackTarget).zoom(fallbackZoom).build()))
                }
                val styleBuilder = org.maplibre.android.maps.Style.Builder()
                styleBuilder.fromUri("asset://mapstyles/TaxiMapLight.json")
                // The callback is handed the same ready action and renderer that the direct path
                // invokes immediately.
                map.setStyle(styleBuilder, StyleLoadedCallback(context, controller, readyAction, renderer, 0))
            }
        }
    }
}
