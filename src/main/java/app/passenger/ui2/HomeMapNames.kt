package app.passenger.ui2

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.passenger.theme.PassengerPalette
import app.payment.AppUiHelpers
import app.payment.StringUtils
import app.places.RouteClient
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import org.maplibre.android.annotations.Icon
import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.MarkerOptions
import org.maplibre.android.annotations.PolylineOptions
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.geometry.LatLng as MapLibreLatLng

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

/**
 * The shipment map's view (MapContentOverlay): once its map is ready the bridge holds it, and the
 * style loaded sets [readyState].
 */
@Suppress("UNUSED_PARAMETER")
fun MapViewFactory(mapView: MapView, bridge: PassengerPalette.MapBridge, readyState: MutableState<Any?>, kind: Int): (Context) -> View = {
    mapView.apply {
        getMapAsync { map ->
            bridge.map = map
            map.setStyle("asset://mapstyles/TaxiMapLight.json") { readyState.value = true }
        }
    }
}

/**
 * The shipment map's update (MapContentOverlay): on the ready map, the pickup and drop-off markers
 * (with the driver's where shown), the route the route state holds, and the camera on the pickup at
 * the given zoom, tilt and bearing, animated or moved.
 */
@Suppress("UNUSED_PARAMETER")
fun MapContentUpdate(
    zoomLevel: Float, tiltLevel: Float, bearingLevel: Float, originState: MutableState<Any?>, waypointState: MutableState<Any?>,
    boundsState: MutableState<Any?>, startState: MutableState<Any?>, endState: MutableState<Any?>, routeState: MutableState<Any?>,
    pickupState: MutableState<Any?>, dropoffState: MutableState<Any?>, routeLegState: MutableState<Any?>, driverState: MutableState<Any?>,
    destinationState: MutableState<Any?>, startPaint: State<Float>, endPaint: State<Float>, context: Context, bridge: PassengerPalette.MapBridge,
    pickupPoint: LatLng, dropoffPoint: LatLng, driverPoint: LatLng, destinationPoint: LatLng, originPoint: LatLng, waypointPoint: LatLng,
    boundsPoint: LatLng, mapView: MapView, showMarkers: Boolean, showRoute: Boolean, animated: Boolean,
): (View) -> Unit = update@{
    val map = bridge.map ?: return@update
    map.clear()
    if (showMarkers) {
        map.addMarker(MarkerOptions().position(pickupPoint.toMapLibre()).title(context.getString(R.string.passenger_active_pickup)))
        map.addMarker(MarkerOptions().position(dropoffPoint.toMapLibre()).title(context.getString(R.string.passenger_map_destination)))
        map.addMarker(MarkerOptions().position(driverPoint.toMapLibre()).title(context.getString(R.string.passenger_active_driver)))
    }
    val route = (routeState.value as? List<*>).orEmpty().filterIsInstance<LatLng>()
    if (showRoute && route.size > 1) map.addPolyline(PolylineOptions().addAll(route.map { it.toMapLibre() }).width(4.4f))
    val camera = CameraUpdateFactory.newCameraPosition(
        CameraPosition.Builder().target(pickupPoint.toMapLibre()).zoom(zoomLevel.toDouble()).tilt(tiltLevel.toDouble()).bearing(bearingLevel.toDouble()).build(),
    )
    if (animated) map.animateCamera(camera) else map.moveCamera(camera)
}

/** MapContentOverlay in the form ShippingMapContent builds it: its flags and sheet states untyped. */
@Suppress("UNCHECKED_CAST")
fun MapContentOverlay(
    zoomLevel: Float, tiltLevel: Float, bearingLevel: Float, pickupState: MutableState<Any?>, dropoffState: MutableState<Any?>,
    driverState: MutableState<Any?>, destinationState: MutableState<Any?>, originState: MutableState<Any?>, waypointState: MutableState<Any?>,
    boundsState: MutableState<Any?>, startState: MutableState<Any?>, endState: MutableState<Boolean>, routeState: MutableState<Boolean>,
    routeLegState: MutableState<Any?>, startPaint: State<Any?>, endPaint: State<Any?>, context: Context, bridge: PassengerPalette.MapBridge,
    pickupPoint: LatLng, dropoffPoint: LatLng, driverPoint: LatLng, destinationPoint: LatLng, originPoint: LatLng, waypointPoint: LatLng,
    boundsPoint: LatLng, mapView: MapView, showMarkers: Boolean, showRoute: Boolean, animated: Boolean,
) = MapContentOverlay(
    zoomLevel, tiltLevel, bearingLevel, pickupState, dropoffState, driverState, destinationState, originState, waypointState, boundsState,
    startState, endState as MutableState<Any?>, routeState as MutableState<Any?>, routeLegState, startPaint as State<Float>,
    endPaint as State<Float>, context, bridge, pickupPoint, dropoffPoint, driverPoint, destinationPoint, originPoint, waypointPoint, boundsPoint,
    mapView, showMarkers, showRoute, animated,
)

/** The shipment map's pin and dialog callbacks (ShippingMapContent): kind 4 opens the dialog, kind 5 closes it. */
class CallbackLambda(private val kind: Int, private val dialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dialogState.value = kind == 4
    }
}

/** A dialog closed by a tap outside or by its own button (ShippingMapContent). */
@Composable
@Suppress("UnusedReceiverParameter")
fun StringUtils.DismissibleDialog(onDismiss: () -> Unit, content: MessageDialogContent) {
    Dialog(onDismissRequest = onDismiss) { content() }
}

/** The dialog's message with its OK button, which closes it ([kind] is the caller's R8 kind). */
@Suppress("UNUSED_PARAMETER")
class MessageDialogContent(private val message: String, kind: Int, private val dialogState: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        Surface(shape = RoundedCornerShape(16.dp)) {
            Column(Modifier.padding(20.dp)) {
                Text(message)
                TextButton(onClick = { dialogState.value = false }, modifier = Modifier.align(Alignment.End)) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }
}

/** The booking map's listeners under the names its body binds them by (MapStyleUpdater). */
typealias CameraListener = MapStatusListener
typealias CameraTrackingListener = MapCameraIdleHandler
typealias CameraMoveListener = MapGestureCanceledListener

/** The booking map's done callback (MapViewSync): told true once the camera is placed. */
typealias ResultCallback = (Boolean) -> Unit

/** An alternative route of the booking map with its index among the routes. */
class IndexedSegment(val index: Int, val points: List<LatLng>)

/** A route line the booking map draws: its points and colour. */
class RouteSegment(val points: List<LatLng>, val colorArgb: Int)

/**
 * The booking map's route lines (MapViewSync): the alternatives other than the selected one in
 * grey, under the route itself in the route colour (guess: the lines carry no colours of their own).
 */
@Suppress("UnusedReceiverParameter")
fun AppUiHelpers.filterRouteSegments(routeIndex: Int, routePoints: List<LatLng>, altRoutes: List<IndexedSegment>): List<RouteSegment> =
    altRoutes.filter { it.index != routeIndex }.map { RouteSegment(it.points, 0xFF9AA3AE.toInt()) } + RouteSegment(routePoints, 0xFF12813F.toInt())

/** A flag's setter as a callback (MapStyleUpdater: kind 26 the camera-placed flag, 27 the shown flag). */
@Suppress("UNUSED_PARAMETER")
class StateLambda(kind: Int, private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}

/*
 * What the booking map body (MapStyleUpdater, MapViewSync) keeps on the map holder, under its own
 * names: what was drawn last (the keys a new style's reset clears, MapStyleCallback) and the
 * handlers its listeners call.
 */
val PassengerMapHolder.mapLibreMap: MapLibreMap get() = map
var PassengerMapHolder.boundsSignature: String? get() = lastFittedTripKey; set(value) { lastFittedTripKey = value }
var PassengerMapHolder.markerSignature: String? get() = renderedStateKey; set(value) { renderedStateKey = value }
var PassengerMapHolder.driverSignature: String? get() = nearbyDriversKey; set(value) { nearbyDriversKey = value }
var PassengerMapHolder.routeSignature: String? get() = routePolylinesKey; set(value) { routePolylinesKey = value }
var PassengerMapHolder.currentMarker: Marker? get() = currentLocationMarker; set(value) { currentLocationMarker = value }
var PassengerMapHolder.driverMarkers: List<Marker> get() = nearbyDriverMarkers; set(value) { nearbyDriverMarkers = value.toMutableList() }

@Suppress("UNCHECKED_CAST")
var PassengerMapHolder.clickHandler: ((Any?) -> Unit)? get() = onCameraMovingChange as ((Any?) -> Unit)?; set(value) { onCameraMovingChange = value }
var PassengerMapHolder.idleHandler: (() -> Unit)? get() = onCameraFocusTargetConsumed; set(value) { onCameraFocusTargetConsumed = value }
// The idle listener (MapCameraIdleHandler) hands the centre on as a play-services LatLng, the form
// the centre handler (InputActionHandler kind 4) reads.
@Suppress("UNCHECKED_CAST")
var PassengerMapHolder.centerHandler: ((Any?) -> Any?)?
    get() = onViewportCenterChange as ((Any?) -> Any?)?
    set(value) { onViewportCenterChange = value as ((MapLibreLatLng) -> Unit)? }
@Suppress("UNCHECKED_CAST")
var PassengerMapHolder.moveHandler: ((Any?) -> Unit)? get() = onPick as ((Any?) -> Unit)?; set(value) { onPick = value }
var PassengerMapHolder.visibilityHandler: ((Boolean) -> Unit)? get() = onCameraMoveStateChanged; set(value) { onCameraMoveStateChanged = value }

/**
 * A long press on the booking map in pin mode picks the pressed point (MapStyleUpdater), handed
 * on as the idle listener hands on its pick: a play-services LatLng.
 */
class MapGestureListener(private val state: PassengerMapHolder) : MapLibreMap.OnMapLongClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onMapLongClick(point: MapLibreLatLng): Boolean {
        val onPick = state.onPick as ((Any?) -> Unit)?
        if (!state.pinMode || onPick == null) return false
        onPick(LatLng(point.latitude, point.longitude))
        return true
    }
}

/** The style's loaded callback of the booking map (MapStyleUpdater): MapStyleCallback's reset. */
fun StyleLoadedCallback(context: Context, target: Any?, onReset: Function0<*>, onLoaded: Function0<*>, kind: Int) =
    Style.OnStyleLoaded { MapStyleCallback(context, target, onReset, onLoaded, kind).onMapReady(it) }

/** updateMarker for an icon made by an R8 callback (IndexedCallback kind 1, DeferredAction kind 1). */
@JvmName("updateMarkerWithIconCallback")
fun updateMarker(map: MapLibreMap, marker: Marker?, position: MapLibreLatLng?, title: String?, icon: () -> Any?): Marker? =
    updateMarker(map, marker, position, title) { icon() as Icon? }

/** The same for an icon callback written over the Java Function0 (the profile's DeferredAction). */
@JvmName("updateMarkerWithJavaIconCallback")
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun updateMarker(map: MapLibreMap, marker: Marker?, position: MapLibreLatLng?, title: String?, icon: kotlin.jvm.functions.Function0<*>): Marker? =
    updateMarker(map, marker, position, title) { icon.invoke() as Icon? }

/** Keeps the top of the booking map free (MapViewSync, in pin mode), the other sides as they are. */
fun MapLibreMap.setTopPadding(top: Int) {
    val current = padding
    setPadding(current[0], top, current[2], current[3])
}

/**
 * The booking map's renderer in the form its body builds it (MapStyleUpdater): MapViewSync over
 * the same values in the same order, the lists that may be none as empty and the second route as
 * the one alternative.
 */
fun MapContentRenderer(
    pinned: Boolean, mapView: MapView, state: MapState, pickup: LatLng?, drop: LatLng?, focus: LatLng?, onDone: ResultCallback,
    lastLocation: LatLng?, stop: LatLng?, cameraTarget: LatLng?, defaultZoom: Float, zoom: Float, fallbackTarget: LatLng?, fallbackZoom: Float,
    useDefaultZoom: Boolean, cameraLocked: Boolean, skipCamera: Boolean, onArrived: (() -> Unit)?, onTargetChanged: ((Any?) -> Unit)?,
    overrideLocation: LatLng?, nearbyDrivers: List<LatLng>?, context: Context, routePoints: List<LatLng>?, altRoute: List<LatLng>?,
    routeIndex: Int, showCurrent: Boolean, showPins: Boolean, pickupIconSize: Int, dropIconSize: Int, stopIconSize: Int,
): () -> Unit = MapViewSync(
    pinned, mapView, state, pickup, drop, focus, onDone, lastLocation, stop, cameraTarget, defaultZoom, zoom, fallbackTarget, fallbackZoom,
    useDefaultZoom, cameraLocked, skipCamera, onArrived, { onTargetChanged?.invoke(it) }, overrideLocation, nearbyDrivers.orEmpty(), context,
    routePoints.orEmpty(), listOfNotNull(altRoute?.let { IndexedSegment(1, it) }), routeIndex, showCurrent, showPins, pickupIconSize,
    dropIconSize, stopIconSize,
)

/* PassengerMap.kt's point helpers in the plain form the booking map body calls them by (MapViewSync). */
fun isNear(point: LatLng, other: LatLng, eps: Double): Boolean = point.isNear(other, eps)
fun toCoordString(point: LatLng?): String = point.toCoordString()
fun encodePath(points: List<LatLng>): String = points.encodePath()

/** A point on the MapLibre map; none is the default location. */
fun toMapLibre(point: LatLng?): MapLibreLatLng = (point ?: defaultCenter).toMapLibre()

/** A palette colour, carried as a packed Color value, as an ARGB int (MapStyleUpdater's marker and route colours). */
fun Long.toArgb(): Int = Color(toULong()).toArgb()
