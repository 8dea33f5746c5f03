/*
 * Hosts a MapLibre MapView for a ride inside Compose through AndroidView. invoke builds a
 * RideMapFactory to create the view and a RideMapUpdate to refresh it. Both get the same ride
 * points, status, stop, route and leg lists, focus managers, map state holder and shared
 * MutableState fields. Each is remembered, so a new instance appears only after one of its keys
 * differs by equals.
 */
package app.passenger.ui2

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus
import org.maplibre.android.maps.MapView

/**
 * Fields are read only inside invoke's remember blocks. stateA, stateF and stateG are MutableState
 * holders shared with the factory and update objects.
 */
class RideMapOverlay(
    val padding: Int,
    val labelStateC: FocusManager,
    val labelStateD: FocusManager,
    val labelStateE: FocusManager,
    val mapHandle: MapStateHolder,
    val stateA: MutableState<Any?>,
    val stateF: MutableState<Any?>,
    val stateG: MutableState<Any?>,
    val context: Context,
    val pickupPoint: LatLng,
    val dropoffPoint: LatLng,
    val driverPoint: LatLng,
    val rideStatus: RideStatus,
    val stopsList: List<LatLng?>?,
    val routeList: List<LatLng?>?,
    val legList: List<List<LatLng?>?>?,
    val mapView: MapView,
    val showRoute: Boolean,
) {
    @Composable
    operator fun invoke(mapModifier: Modifier) {
        // Receives padding, which RideMapUpdate is not given, so padding can reach the map only
        // through this factory.
        val factory: (Context) -> View = remember(
            mapView,
            padding,
            pickupPoint,
            dropoffPoint,
            driverPoint,
            stopsList,
            routeList,
            legList,
            rideStatus,
            context,
            mapHandle,
            stateA,
            showRoute,
            labelStateC,
            labelStateD,
            labelStateE,
            stateF,
        ) {
            RideMapFactory(
                padding,
                labelStateC,
                labelStateD,
                labelStateE,
                mapHandle,
                stateA,
                stateG,
                stateF,
                context,
                pickupPoint,
                dropoffPoint,
                driverPoint,
                rideStatus,
                stopsList,
                routeList,
                legList,
                mapView,
                showRoute,
            )
        }
        // The keys are the factory's keys without padding. Lists compare by equals, so a new list
        // holding the same points in the same order keeps the existing update lambda.
        val update: (View) -> Unit = remember(
            pickupPoint,
            dropoffPoint,
            driverPoint,
            stopsList,
            routeList,
            legList,
            rideStatus,
            context,
            mapHandle,
            stateA,
            showRoute,
            labelStateC,
            labelStateD,
            labelStateE,
            stateF,
            mapView,
        ) {
            RideMapUpdate(
                labelStateC,
                labelStateD,
                labelStateE,
                mapHandle,
                stateA,
                stateG,
                stateF,
                context,
                pickupPoint,
                dropoffPoint,
                driverPoint,
                rideStatus,
                stopsList,
                routeList,
                legList,
                mapView,
                showRoute,
            )
        }
        // The view comes from factory, and update is applied to it afterwards.
        AndroidView(factory = factory, modifier = mapModifier, update = update)
    }
}
