/*
 * Embeds a MapLibre MapView in Compose through AndroidView to show passenger map content.
 * MapContentOverlay carries camera levels, points, flags and shared MutableState holders. invoke
 * turns them into a view factory and an update callback and hands both to AndroidView, which
 * builds the view with the factory and then applies the update to it. Both callbacks are
 * remembered, so recomposition reuses the same instances until one of their keys changes.
 */
package app.passenger.ui2

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.passenger.ui2.MapViewFactory
import app.passenger.theme.PassengerPalette
import com.google.android.gms.maps.model.LatLng
import org.maplibre.android.maps.MapView

/**
 * Holds everything one map composable needs so that invoke only wires the values into an
 * AndroidView. Points and levels are read when the update lambda is rebuilt, and the MutableState<Any?>
 * fields are shared with MapContentUpdate, which may write them.
 */
class MapContentOverlay(
    val zoomLevel: Float,
    val tiltLevel: Float,
    val bearingLevel: Float,
    val pickupState: MutableState<Any?>,
    val dropoffState: MutableState<Any?>,
    val driverState: MutableState<Any?>,
    val destinationState: MutableState<Any?>,
    val originState: MutableState<Any?>,
    val waypointState: MutableState<Any?>,
    val boundsState: MutableState<Any?>,
    val startState: MutableState<Any?>,
    val endState: MutableState<Any?>,
    val routeState: MutableState<Any?>,
    val routeLegState: MutableState<Any?>,
    val startPaint: State<Float>,
    val endPaint: State<Float>,
    val context: Context,
    val mapBridge: PassengerPalette.MapBridge,
    val pickupPoint: LatLng,
    val dropoffPoint: LatLng,
    val driverPoint: LatLng,
    val destinationPoint: LatLng,
    val originPoint: LatLng,
    val waypointPoint: LatLng,
    val boundsPoint: LatLng,
    val mapView: MapView,
    val showMarkers: Boolean,
    val showRoute: Boolean,
    val animated: Boolean,
) {
    /**
     * Each remember compares its keys with equals, so recomposing with equal inputs reuses both
     * callbacks, and only a changed value yields a new one.
     */
    @Composable
    operator fun invoke(mapModifier: Modifier) {
        // Keyed only on mapView and mapBridge, so the factory instance stays the same while
        // neither object changes. The originState and the constant 8 it captures come from the
        // first build under those keys.
        val factory: (Context) -> View = remember(mapView, mapBridge) {
            MapViewFactory(mapView, mapBridge, originState, 8)
        }
        // Keys compare by equals: moving zoomLevel from 14f to 15f, or passing a LatLng with
        // different coordinates, produces a new update lambda. startPaint and endPaint are keyed
        // as State holders, so a change to their Float values alone does not.
        val update: (View) -> Unit = remember(
            pickupPoint,
            dropoffPoint,
            driverPoint,
            destinationPoint,
            originPoint,
            waypointPoint,
            boundsPoint,
            startPaint,
            endPaint,
            showMarkers,
            showRoute,
            zoomLevel,
            tiltLevel,
            bearingLevel,
            animated,
            context,
            mapBridge,
            mapView,
            pickupState,
            dropoffState,
            driverState,
            destinationState,
        ) {
            MapContentUpdate(
                zoomLevel,
                tiltLevel,
                bearingLevel,
                originState,
                waypointState,
                boundsState,
                startState,
                endState,
                routeState,
                pickupState,
                dropoffState,
                routeLegState,
                driverState,
                destinationState,
                startPaint,
                endPaint,
                context,
                mapBridge,
                pickupPoint,
                dropoffPoint,
                driverPoint,
                destinationPoint,
                originPoint,
                waypointPoint,
                boundsPoint,
                mapView,
                showMarkers,
                showRoute,
                animated,
            )
        }
        // AndroidView applies update to the view that the factory created, and a new update
        // instance replaces the earlier one.
        AndroidView(factory = factory, modifier = mapModifier, update = update)
    }
}
