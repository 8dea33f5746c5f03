package app.passenger.ui2

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import app.passenger.theme.PassengerPalette
import app.places.RouteClient
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus
import org.maplibre.android.maps.MapView

/** The ETA labels of the route map's markers under the name MapViewFactory takes them by. */
typealias ConfigData = MapMarkerEta

/** The route map's pin and route colours under the name its factory and binder take them by. */
typealias MapStateHolder = PassengerActiveRideMapRenderState

/** The overlay behind the country-code list: the palette's overlay surface. */
val PassengerPalette.overlayColor: Long get() = surfaceOverlay

/**
 * Marks the route map ready once its style has loaded (RouteMapLayer): the view, created fully
 * transparent (MapViewFactory), is shown and [readyState] set.
 */
@Suppress("UNCHECKED_CAST")
fun MapView.updateMapReadyState(readyState: MutableState<*>) {
    alpha = 1.0f
    (readyState as MutableState<Any?>).value = true
}

/** The route map's ready callback in the form MapViewFactory builds it, its states and lists untyped. */
@Suppress("UNCHECKED_CAST")
internal fun RouteMapLayer(
    pickupEta: ConfigData, dropoffEta: ConfigData, stopEta: ConfigData, colors: MapStateHolder, readyState: MutableState<*>,
    targetState: MutableState<*>, clickState: MutableState<*>, context: Context, origin: LatLng, pickup: LatLng, destination: LatLng,
    rideStatus: RideStatus, stops: List<Any?>, polyline: List<Any?>, markers: List<Any?>, mapView: MapView, showRoute: Boolean,
) = RouteMapLayer(
    pickupEta, dropoffEta, stopEta, colors, readyState as MutableState<Boolean>, targetState as MutableState<LatLng>, clickState,
    context, origin, pickup, destination, rideStatus, stops, polyline, markers, mapView, showRoute,
)

/**
 * The ride map's factory (RideMapOverlay): MapViewFactory over the view with the ride's points; the
 * labels are the markers' ETAs (a label that is none shows no ETA), the lists go on as they are.
 */
fun RideMapFactory(
    backgroundColor: Int, pickupEta: Any?, dropoffEta: Any?, stopEta: Any?, colors: MapStateHolder, readyState: MutableState<Any?>,
    targetState: MutableState<Any?>, clickState: MutableState<Any?>, context: Context, pickup: LatLng, dropoff: LatLng, driver: LatLng,
    rideStatus: RideStatus, stops: List<LatLng?>?, route: List<LatLng?>?, legs: List<List<LatLng?>?>?, mapView: MapView, showRoute: Boolean,
): (Context) -> View = MapViewFactory(
    backgroundColor, etaOf(pickupEta), etaOf(dropoffEta), etaOf(stopEta), colors, readyState, targetState, clickState, context,
    pickup, dropoff, driver, rideStatus, stops.orEmpty(), route.orEmpty(), legs.orEmpty(), mapView, showRoute,
)

/**
 * The ride map's update (RideMapOverlay): once the ready callback has put the map holder on the
 * view's tag, the markers and route are drawn again from the ride's current points.
 */
fun RideMapUpdate(
    pickupEta: Any?, dropoffEta: Any?, stopEta: Any?, colors: MapStateHolder, readyState: MutableState<Any?>, targetState: MutableState<Any?>,
    clickState: MutableState<Any?>, context: Context, pickup: LatLng, dropoff: LatLng, driver: LatLng, rideStatus: RideStatus,
    stops: List<LatLng?>?, route: List<LatLng?>?, legs: List<List<LatLng?>?>?, mapView: MapView, showRoute: Boolean,
): (View) -> Unit = { view ->
    val holder = view.tag as? PassengerActiveRideMapHolder
    if (holder != null) app.payment.drawRideMap(
        holder, pickup, dropoff, driver, stops.orEmpty(), route.orEmpty(), context, showRoute,
        etaOf(pickupEta), etaOf(dropoffEta), etaOf(stopEta), colors.routeColorArgb,
    )
}

private fun etaOf(label: Any?): MapMarkerEta = label as? MapMarkerEta ?: MapMarkerEta("", "")

/** A route with its alternatives as the active ride's route updater reads it (RideRouteUpdater). */
class RideRoutes(val routePoints: List<LatLng>, val selectedRouteIndex: Int?, val distanceMeters: Double, val durationSeconds: Double)

/** fetchRoute in the start/end form RideRouteUpdater calls: the chosen route, its points the only alternative. */
fun RouteClient.fetchRoute(start: LatLng, end: LatLng, waypoints: List<LatLng>): RideRoutes? =
    fetchRoute(start, end, waypoints)?.let { RideRoutes(it.points, 0, it.distanceMeters.toDouble(), it.durationSeconds.toDouble()) }

/**
 * The nearby places PlacesLoader shows: the places [placesSource] holds, nearest to [origin] first
 * (guess: no nearby search of a service is named).
 */
fun searchPlaces(origin: LatLng, placesSource: MutableState<*>): List<Any?> =
    (placesSource.value as? List<*>).orEmpty().filterIsInstance<PlaceResult>().sortedBy {
        val dLat = it.latitude - origin.latitude
        val dLng = it.longitude - origin.longitude
        dLat * dLat + dLng * dLng
    }
