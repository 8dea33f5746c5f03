/*
 * Shows a MapLibre map inside Compose for picking and displaying trip points, plus small
 * coordinate helpers. showPassengerMap hosts one MapView, forwards lifecycle events to it, loads a
 * bundled style, and once the style is ready moves the camera to a starting anchor and attaches
 * camera and click listeners. In pick mode, each time the camera goes idle, the point under the
 * overlay pin (35% down the view, from centerLatLng) flows into cameraTarget, then pendingPick,
 * then onPick, and settled becomes true. Pickup, dropoff and puck markers are added, moved or
 * removed through updateMarker, and drawMarkerPin draws the animated overlay pin.
 */
package app.passenger.ui2

import android.content.pm.PackageManager
import android.graphics.PointF
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.passenger.theme.PassengerPalette
import app.passenger.theme.PassengerThemeDefaults
import coil.compose.AsyncImage
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import org.maplibre.android.annotations.Icon
import org.maplibre.android.annotations.IconFactory
import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.MarkerOptions
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng as MapLibreLatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import java.util.Locale
import kotlin.math.abs


/**
 * The pin is offset so that the point this far below its top sits on the 35% height line that
 * centerLatLng reads; 39dp falls inside the 6dp ground shade under the 36dp head box.
 */
val pinAnchorOffset: Dp = 39.dp

/** The map's default centre; Java callers read it as PassengerMapKt's field. */
@JvmField
val defaultCenter: LatLng = defaultLocation

/**
 * Draws a map pin whose head rises and grows while lifted is true, with shadows that deepen to
 * match; an optional image sits in the head and can take taps.
 */
@JvmName("drawMarkerPin")
@Composable
fun drawMarkerPin(
    modifier: Modifier,
    color: Color,
    lifted: Boolean,
    label: String?,
    onClick: (() -> Unit)?,
) {
    // All seven animations are driven by lifted: the head moves 12dp up and scales to 1.06 on a
    // springier curve (damping 0.65), while the shadow values use damping 0.7.
    val offsetY by animateDpAsState(
        targetValue = if (lifted) (-12).dp else 0.dp,
        animationSpec = spring(dampingRatio = 0.65f, stiffness = 400f),
        label = "pin_lift_offset",
    )
    val overshoot by animateFloatAsState(
        targetValue = if (lifted) 1.06f else 1.0f,
        animationSpec = spring(dampingRatio = 0.65f, stiffness = 400f),
        label = "pin_scale",
    )
    val shadowAlpha by animateFloatAsState(
        targetValue = if (lifted) 0.3f else 0.18f,
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 400f),
        label = "pin_shadow_alpha",
    )
    val shadowRadius by animateFloatAsState(
        targetValue = if (lifted) 6f else 2f,
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 400f),
        label = "pin_shadow_radius",
    )
    val shadowOffsetDp by animateFloatAsState(
        targetValue = if (lifted) 5f else 1f,
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 400f),
        label = "pin_shadow_dy",
    )
    val shadowWidth by animateFloatAsState(
        targetValue = if (lifted) 14f else 10f,
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 400f),
        label = "pin_ground_shade_width",
    )
    val groundShadeAlpha by animateFloatAsState(
        targetValue = if (lifted) 0.22f else 0.14f,
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 400f),
        label = "pin_ground_shade_alpha",
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .offset(x = 0.dp, y = offsetY)
                .graphicsLayer {
                    // Scaling around the centre keeps the 36dp box in place, so only offsetY moves
                    // the pin.
                    scaleX = overshoot
                    scaleY = overshoot
                    transformOrigin = TransformOrigin.Center
                }
        ) {
            Canvas(Modifier.size(36.dp)) {
                val w = size.width
                val h = size.height
                val d = w
                // At 36dp wide, pad is about 4.3dp, which insets the pin body from the edges of
                // the box.
                val pad = w * 0.12f

                // Drop shadow below the pin head, growing while the pin is lifted.
                drawCircle(
                    color = Color.Black.copy(alpha = shadowAlpha),
                    radius = d * 0.18f + shadowRadius.dp.toPx(),
                    center = Offset(w / 2f, h * 0.35f + shadowOffsetDp.dp.toPx()),
                )

                // The head circle uses the same centre as the shadow without its offset, so the
                // shadow shows only below and around it; radius is 18% of width, about 6.5dp at
                // 36dp.
                drawCircle(
                    color = color,
                    radius = d * 0.18f,
                    center = Offset(w / 2f, h * 0.35f),
                )

                // A filled pie from 135° clockwise through 270°, ending at 45°, so the 90° wedge
                // facing straight down is left open; the oval spans width minus 2·pad and height
                // minus 1.6·pad.
                drawArc(
                    color = color,
                    startAngle = 135f,
                    sweepAngle = 270f,
                    useCenter = true,
                    topLeft = Offset(pad, pad * 0.6f),
                    size = Size(d - 2 * pad, h - 2 * pad * 0.8f),
                )
            }

            // label is passed as the image model and drawn as a 24dp circle 3dp below the top of
            // the head.
            if (label != null) {
                AsyncImage(
                    model = label,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(x = 0.dp, y = 3.dp)
                        .size(24.dp)
                        .clip(CircleShape)
                        .then(
                            if (onClick != null) {
                                // Keying on label restarts tap detection whenever the image model
                                // changes.
                                Modifier.pointerInput(label) {
                                    detectTapGestures(onTap = { onClick() })
                                }
                            } else {
                                Modifier
                            }
                        ),
                    contentScale = ContentScale.Crop,
                )
            }
        }

        // Soft elliptical "ground shade" to anchor the marker.
        Canvas(Modifier.size(width = 36.dp, height = 6.dp)) {
            // Shade width animates between 10dp and 14dp and is centred in the 36dp canvas, e.g. a
            // 10dp shade starts 13dp from the left.
            val shadeWidth = shadowWidth.dp.toPx()
            drawOval(
                color = Color.Black.copy(alpha = groundShadeAlpha),
                topLeft = Offset((size.width - shadeWidth) / 2f, 0f),
                size = Size(shadeWidth, size.height),
            )
        }
    }
}

/**
 * Composes the map, its markers and, in pick mode, the fixed centre pin; onPick gets the map point
 * under the pin each time the camera comes to rest.
 */
@Composable
fun showPassengerMap(
    modifier: Modifier,
    origin: LatLng?,
    destination: LatLng?,
    pickup: LatLng?,
    dropoff: LatLng? = null,
    puck: LatLng? = null,
    stop: LatLng? = null,
    initialZoom: Float = 15.6f,
    routeZoom: Float = 15.6f,
    pickZoom: Float = 15.6f,
    pickMode: Boolean = false,
    pinType: StopType = StopType.Pickup,
    showPin: Boolean = true,
    showUserLocation: Boolean = false,
    routePoints: List<LatLng> = emptyList(),
    routeOverride: List<LatLng>? = null,
    stopPoints: List<LatLng> = emptyList(),
    onMapClick: ((LatLng) -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onCameraMove: ((LatLng) -> Unit)? = null,
    onPick: (LatLng) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Rechecked on every composition; either fine or coarse location permission is enough, and the
    // check is skipped when showUserLocation is false.
    val hasLocationPermission = showUserLocation && (
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") ==
            PackageManager.PERMISSION_GRANTED
        )

    // Choose an initial anchor (prefer where we actually want the camera to start).
    val initialAnchor = remember(context, origin, destination, pickup) {
        // The first non-null value wins, so origin beats destination, then pickup, then the stored
        // last location, then the default.
        origin ?: destination ?: pickup ?: loadLastMapLatLng(context) ?: defaultLocation
    }

    val locationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
    // Remembered without keys, so a single MapView lives as long as this composable and survives
    // recomposition.
    val mapView = remember { MapView(context) }

    val cameraMoving = remember { mutableStateOf(false) }
    val cameraTarget = remember { mutableStateOf<LatLng?>(null) }
    val pendingPick = remember { mutableStateOf<LatLng?>(null) }
    val initialCameraSet = remember { mutableStateOf(false) }
    val userInteracted = remember { mutableStateOf(false) }
    val userLocation = remember { mutableStateOf<LatLng?>(null) }
    val locationRequested = remember { mutableStateOf(false) }
    // False until a pick has been delivered, and reset whenever pick mode ends; while picking it
    // hides the stop points.
    val settled = remember { mutableStateOf(false) }
    val styleLoaded = remember { mutableStateOf(false) }
    val mapRef = remember { mutableStateOf<MapLibreMap?>(null) }

    val palette: PassengerPalette = PassengerThemeDefaults.LocalPalette.current
    val pinColor = when (pinType) {
        StopType.Pickup -> palette.pickup
        StopType.Dropoff -> palette.dropoff
        StopType.Stop -> palette.stop
    }

    // Map listeners are registered once, so they read these holders to call the newest lambdas
    // instead of the ones captured at registration.
    val onPickState = rememberUpdatedState(onPick)
    val onMapClickState = rememberUpdatedState(onMapClick)
    val onRetryState = rememberUpdatedState(onRetry)
    val onCameraMoveState = rememberUpdatedState(onCameraMove)

    // While picking and before the first pick lands, no stops are shown; otherwise all stopPoints
    // are.
    val visibleStops = remember(pickMode, settled.value, stopPoints) {
        derivedStateOf { if (pickMode && !settled.value) emptyList() else stopPoints }
    }
    // routeOverride wins whenever it is non-null, even when it is an empty list.
    val pathPoints = remember(routePoints, routeOverride) {
        derivedStateOf { routeOverride ?: routePoints }
    }

    LaunchedEffect(pickMode) {
        if (!pickMode) settled.value = false
    }

    // Copies the camera target into pendingPick only in pick mode and only while the camera is
    // still, so drags do not emit picks.
    LaunchedEffect(pickMode, cameraMoving.value, cameraTarget.value) {
        if (!pickMode || cameraMoving.value) return@LaunchedEffect
        pendingPick.value = cameraTarget.value
    }

    // The constant key makes the style load run once for as long as this composable stays
    // composed.
    LaunchedEffect("asset://mapstyles/TaxiMapLight.json") {
        mapView.getMapAsync { map ->
            map.setStyle("asset://mapstyles/TaxiMapLight.json") { styleLoaded.value = true }
        }
    }

    // A null location leaves userLocation unchanged, but locationRequested still turns true, as it
    // does when the request throws SecurityException.
    LaunchedEffect(hasLocationPermission) {
        if (!hasLocationPermission) return@LaunchedEffect
        try {
            locationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    userLocation.value = LatLng(location.latitude, location.longitude)
                }
                locationRequested.value = true
            }
        } catch (e: SecurityException) {
            locationRequested.value = true
        }
    }

    // Relays each lifecycle event to the matching MapView method; on disposal the observer is
    // removed before the view is handed to releaseMapView.
    DisposableEffect(lifecycleOwner, mapView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> mapView.onCreate(null)
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer); releaseMapView(mapView, lifecycleOwner) }
    }

    BoxWithConstraints(modifier = modifier) {
        // The factory returns the remembered view, so the same MapView keeps being shown after
        // recomposition.
        AndroidView(factory = { mapView }, modifier = Modifier.fillMaxSize())

        val pickupMarker = remember { mutableStateOf<Marker?>(null) }
        val dropoffMarker = remember { mutableStateOf<Marker?>(null) }
        val puckMarker = remember { mutableStateOf<Marker?>(null) }

        // initialCameraSet makes the jump to initialAnchor happen only once, so later runs do not
        // undo the user's panning.
        LaunchedEffect(styleLoaded.value) {
            if (!styleLoaded.value) return@LaunchedEffect
            mapView.getMapAsync { map ->
                mapRef.value = map
                if (!initialCameraSet.value) {
                    initialCameraSet.value = true
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(initialAnchor.toMapLibre(), initialZoom.toDouble())
                    )
                }
                // cameraMoving drives the pin's lifted state and blocks picks until the idle
                // listener clears it.
                map.addOnCameraMoveStartedListener { cameraMoving.value = true }
                map.addOnCameraIdleListener {
                    cameraMoving.value = false
                    // The idle centre is null before layout; cameraTarget still takes it, and the
                    // pick effect then ignores it.
                    val center = centerLatLng(map, mapView)
                    cameraTarget.value = center
                    if (center != null) onCameraMoveState.value?.invoke(center)
                }
                // Returning true only when a handler exists marks the click as consumed; otherwise
                // MapLibre keeps handling it.
                map.addOnMapClickListener { point ->
                    val handler = onMapClickState.value
                    handler?.invoke(LatLng(point.latitude, point.longitude))
                    handler != null
                }
            }
        }

        // Keyed on the picked value, so a new idle at an equal LatLng does not call onPick again.
        LaunchedEffect(pendingPick.value) {
            val picked = pendingPick.value ?: return@LaunchedEffect
            settled.value = true
            onPickState.value(picked)
        }

        // Sync markers
        val currentMap = mapRef.value
        // Runs again when the map arrives or any of the three positions changes; each marker
        // holder keeps the Marker that updateMarker returns.
        LaunchedEffect(currentMap, pickup, dropoff, puck) {
            val maplibre = currentMap ?: return@LaunchedEffect
            val icons = IconFactory.getInstance(context)

            pickupMarker.value = updateMarker(
                map = maplibre,
                marker = pickupMarker.value,
                position = pickup?.toMapLibre(),
                title = "pickup",
            ) { icons.defaultMarker() }

            dropoffMarker.value = updateMarker(
                map = maplibre,
                marker = dropoffMarker.value,
                position = dropoff?.toMapLibre(),
                title = "dropoff",
            ) { icons.defaultMarker() }

            // The puck's icon lambda yields null, so MarkerOptions gets a null icon.
            puckMarker.value = updateMarker(
                map = maplibre,
                marker = puckMarker.value,
                position = puck?.toMapLibre(),
                title = "puck",
            ) { null }
        }

        // The pin is drawn over the map rather than as a map marker, so it stays fixed on screen
        // while the map pans beneath it.
        if (pickMode && showPin) {
            drawMarkerPin(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = maxHeight * 0.35f - pinAnchorOffset),
                color = pinColor,
                lifted = cameraMoving.value,
                label = null,
                onClick = null,
            )
        }
    }
}

/**
 * Reads the map point under the overlay pin rather than the view's true centre; a 1080×1920 view
 * gives the screen point (540, 672).
 */
fun centerLatLng(map: MapLibreMap, mapView: MapView): LatLng? {
    val w = mapView.width
    val h = mapView.height
    // Before layout the view size is zero, so null is returned instead of projecting a bogus
    // point.
    if (w <= 0 || h <= 0) return null
    val screenPoint = PointF(w / 2f, h * 0.35f)
    val latLng = map.projection.fromScreenLocation(screenPoint)
    return LatLng(latLng.latitude, latLng.longitude)
}

/**
 * Null gives an empty string; otherwise 5 decimals, e.g. (12.3456789, -7.1) becomes
 * "12.34568,-7.10000".
 */
fun LatLng?.toCoordString(): String {
    if (this == null) return ""
    return formatCoord(5, latitude) + "," + formatCoord(5, longitude)
}

/**
 * Writes the point count and then up to four sample points at 0, 33%, 66% and 100% of the last
 * index, with duplicate indices removed; 10 points give indices 0, 2, 5 and 9 (2.97 and 5.94
 * truncate), one point gives "1|" followed by its coordinates, and an empty list gives "".
 */
fun List<LatLng>.encodePath(): String {
    if (isEmpty()) return ""
    val quarters = listOf(0f, 0.33f, 0.66f, 1f)
    return buildString {
        val indices = quarters
            .map { (lastIndex * it).toInt().coerceIn(0, lastIndex) }
            .distinct()
        append(size)
        for (i in indices) {
            val p = this@encodePath[i]
            append('|')
            append(p.toCoordString())
        }
    }
}

/**
 * Locale.US keeps a dot as the decimal separator whatever the device locale is.
 */
fun formatCoord(decimals: Int, value: Double): String {
    return String.format(Locale.US, "%." + decimals + "f", value)
}

/**
 * A per-axis box test in degrees, inclusive at eps, not a true distance; with eps 0.0001 both
 * latitude and longitude must differ by at most that much.
 */
fun LatLng.isNear(other: LatLng, eps: Double): Boolean {
    return abs(latitude - other.latitude) <= eps && abs(longitude - other.longitude) <= eps
}

fun LatLng.toMapLibre(): MapLibreLatLng = MapLibreLatLng(latitude, longitude)

/**
 * Null position or title removes any existing marker and returns null; with no existing marker a
 * new one is added and icon is called only then; otherwise the marker just moves and keeps its
 * first title and icon.
 */
fun updateMarker(
    map: MapLibreMap,
    marker: Marker?,
    position: MapLibreLatLng?,
    title: String?,
    icon: () -> Icon?,
): Marker? {
    if (position == null || title == null) {
        if (marker != null) map.removeMarker(marker)
        return null
    }

    if (marker == null) {
        val opts = MarkerOptions()
            .position(position)
            .title(title)
            .icon(icon())
        return map.addMarker(opts)
    }

    marker.position = position
    return marker
}
