/*
 * Keeps a MapLibre map in step with one snapshot of an active ride each time the updater is
 * invoked. A run enables gestures and binds the camera listeners once, then picks a route mode
 * from the status and driver location. It splits the route at the point nearest the driver into a
 * travelled tail and a remaining part, reframes the camera when the ride phase changes, and
 * redraws markers and polylines. Everything that must survive between runs lives in the shared
 * PassengerActiveRideMapHolder. This includes marker, polyline and animator handles, the driver
 * heading, and two string keys that skip camera or drawing work when the relevant inputs are
 * unchanged.
 */
package app.passenger.ui2

import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import app.payment.AppUiHelpers
import app.payment.addOrUpdateMarker
import app.payment.drawRoute
import app.payment.formatLatLng
import app.payment.formatLatLngList
import app.payment.formatNullableLatLng
import app.payment.haversineDistance
import app.payment.redrawPolylines
import app.payment.toMapLibreLatLng
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.geometry.LatLngBounds.Builder as LatLngBoundsBuilder
import org.maplibre.android.geometry.LatLng as MapLatLng

/**
 * A render pass that implements () -> Unit, so it can be handed over as a plain callback. Each
 * property is a read-only input for one pass. The code trims routeExtras by the same index as
 * routePoints, so the two lists are treated as aligned point for point.
 */
class RideMapUpdater(
    val state: PassengerActiveRideMapHolder,
    val status: RideStatus,
    val driverLocation: LatLng?,
    val pickupLocation: LatLng,
    val dropoffLocation: LatLng,
    val routePoints: List<LatLng>,
    val routeExtras: List<LatLng>?,
    val routeColor: Int,
    isMapReady: Boolean,
    val onMapFailure: (String?) -> Unit,
    val followLocation: LatLng?,
    val context: Context,
    val trail: List<LatLng>,
    val intercity: Boolean,
    val pickupEta: MapMarkerEta?,
    val dropoffEta: MapMarkerEta?,
    val driverEta: MapMarkerEta?,
    val pickupIconId: Int,
    val dropoffIconId: Int,
) : () -> Unit {

    override fun invoke() {
        val map = state.map

        // Applied on every run: compass, logo and attribution stay hidden, and all four gesture
        // kinds stay enabled.
        map.uiSettings.apply {
            setCompassEnabled(false)
            setLogoEnabled(false)
            setAttributionEnabled(false)
            isZoomGesturesEnabled = true
            isScrollGesturesEnabled = true
            isRotateGesturesEnabled = true
            isTiltGesturesEnabled = true
        }

        // The holder flag makes sure the listeners are registered only once per holder; without it
        // every invocation would add another pair to the same map.
        if (!state.cameraMoveListenerBound) {
            // Only gesture-started moves set userTookControl, so camera moves made through the API
            // by this class do not count as user input.
            map.addOnCameraMoveStartedListener { reason ->
                if (reason == MapLibreMap.OnCameraMoveStartedListener.REASON_API_GESTURE) {
                    state.userTookControl = true
                }
            }
            // The idle listener fires after any camera movement, programmatic ones included, and
            // stamps the uptime clock rather than wall-clock time.
            map.addOnCameraIdleListener {
                state.lastUserMoveAtMs = SystemClock.uptimeMillis()
            }
            state.cameraMoveListenerBound = true
        }

        fun LatLng.toMapPoint() = MapLatLng(latitude, longitude)

        // A missing driver location always gives Idle whatever the status. For example, inProgress
        // with a null driver is Idle, so routeTarget is null and no straight line is built.
        val mapRouteMode = when {
            driverLocation == null -> RideMapRouteMode.Idle
            status == RideStatus.driverAssigned || status == RideStatus.driverArrived -> RideMapRouteMode.ToPickup
            status == RideStatus.inProgress || status == RideStatus.paymentRequested || status == RideStatus.paymentConfirmed -> RideMapRouteMode.ToDropoff
            else -> RideMapRouteMode.Idle
        }

        val routeTarget = when (mapRouteMode) {
            RideMapRouteMode.ToPickup -> pickupLocation
            RideMapRouteMode.ToDropoff -> dropoffLocation
            RideMapRouteMode.Idle -> null
        }
        val driverMapLatLng = driverLocation?.toMapPoint()
        // A real route needs at least two points. Otherwise, with both a driver and a target, a
        // three-point line driver, midpoint, target is used. For example, driver (10, 20) and
        // target (12, 24) give the midpoint (11, 22). Any other case gives an empty path.
        val fullPathPoints = when {
            routePoints.size > 1 -> routePoints.map { it.toMapLibreLatLng() }
            driverLocation != null && routeTarget != null -> listOf(
                driverLocation.toMapPoint(),
                MapLatLng(
                    (driverLocation.latitude + routeTarget.latitude) / 2.0,
                    (driverLocation.longitude + routeTarget.longitude) / 2.0,
                ),
                routeTarget.toMapPoint(),
            )
            else -> emptyList()
        }
        // Nearest point by squared degree differences, which is enough to rank nearby points
        // without metres. On ties minByOrNull keeps the first index, and -1 means there is no
        // driver or no path.
        val nearestIndex = if (driverMapLatLng != null && fullPathPoints.isNotEmpty()) {
            fullPathPoints.indices.minByOrNull { index ->
                val point = fullPathPoints[index]
                val latDiff = point.latitude - driverMapLatLng.latitude
                val lonDiff = point.longitude - driverMapLatLng.longitude
                latDiff * latDiff + lonDiff * lonDiff
            } ?: -1
        } else {
            -1
        }
        // The travelled part exists only from index 1 on and includes the nearest point, so it
        // meets the remaining part. For example, nearest index 3 gives travelled points 0..3 and
        // remaining points from 3 onward.
        val traveledPathPoints = if (nearestIndex >= 1) fullPathPoints.take(nearestIndex + 1) else emptyList()
        // When the nearest point is the last one, the remaining path is empty. Index -1 with a
        // usable path happens only without a driver, and then the whole path counts as remaining.
        val baseRemainingPathPoints = if (fullPathPoints.size > 1 && nearestIndex >= 0 && nearestIndex < fullPathPoints.lastIndex) {
            fullPathPoints.drop(nearestIndex)
        } else if (fullPathPoints.size > 1 && nearestIndex < 0) {
            fullPathPoints
        } else {
            emptyList()
        }
        // Speeds are used only for a real route and are dropped by the same index, so they stay
        // aligned with the remaining points. The drop count is capped at the extras size.
        val baseRemainingExtras = if (routeExtras.isNullOrEmpty() || routePoints.size <= 1) null else {
            if (fullPathPoints.size > 1 && nearestIndex >= 0 && nearestIndex < fullPathPoints.lastIndex) {
                routeExtras.drop(nearestIndex.coerceAtMost(routeExtras.size))
            } else if (fullPathPoints.size > 1 && nearestIndex < 0) {
                routeExtras
            } else {
                null
            }
        }
        // Receives null speeds for the straight-line path or for missing extras, with routeColor
        // as the fallback colour.
        val speedSegmentTrail = AppUiHelpers.splitPathBySpeed(
            fallbackColor = routeColor,
            points = baseRemainingPathPoints,
            speeds = baseRemainingExtras,
        )
        // Each speed segment becomes a 4.4 px spec, wider than the 3.6 px travelled tail and
        // trail.
        val remainingPathSegments = speedSegmentTrail.map { segment ->
            PassengerActiveRidePolylineSpec(
                widthPx = 4.4f,
                colorArgb = segment.colorArgb,
                points = segment.points,
            )
        }

        // Only framing inputs go into this key; route, ETA or trail changes never trigger
        // reframing.
        val cameraKey = buildString {
            append("pickup=")
            append(pickupLocation.formatLatLng())
            append("|drop=")
            append(dropoffLocation.formatLatLng())
            append("|driver=")
            append(driverLocation.formatNullableLatLng())
            append("|status=")
            append(status.name)
            append("|follow=")
            append(followLocation.formatNullableLatLng())
        }

        if (state.lastCameraKey != cameraKey) {
            // True before the first framing of this holder; that first framing jumps without
            // animation, while later ones animate over 700 ms.
            val shouldFullFraming = state.framingStage == null

            // "enroute-nodriver" is a stage of its own, so getting a driver location while en
            // route counts as a phase change and reframes.
            val framingStage = when (status) {
                RideStatus.driverAssigned,
                RideStatus.driverArrived -> if (driverLocation != null) "enroute" else "enroute-nodriver"
                RideStatus.inProgress,
                RideStatus.paymentRequested,
                RideStatus.paymentConfirmed -> "trip"
                RideStatus.completed,
                RideStatus.cancelled -> "ended"
                else -> "other"
            }

            // Auto-frame only when the ride phase changes and the user isn't holding the camera.
            val phaseChanged = state.framingStage != framingStage
            // The pause is ignored before the first framing, so the map is always framed once. The
            // check uses wall-clock milliseconds.
            val userHoldingCamera = state.framingStage != null &&
                System.currentTimeMillis() < state.autoFramingPausedUntilMs
            // The key changes on every driver move, but phaseChanged limits automatic framing to
            // once per stage.
            if (phaseChanged && !userHoldingCamera) {
                // Padding as a share of the view with minimums. For example, a 2000 px high, 1080
                // px wide view gives top 400, bottom 840 and sides 140. A 400 px high view gives
                // top 80, raised to 120, and bottom 168, raised to 220.
                val padTop = (state.mapViewHeightPx * 0.20).toInt().coerceAtLeast(120)
                val padSide = (state.mapViewWidthPx * 0.13).toInt().coerceAtLeast(56)
                val padBottom = (state.mapViewHeightPx * 0.42).toInt().coerceAtLeast(220)

                val boundsBuilder = LatLngBoundsBuilder()
                // While en route the camera frames only pickup and driver; every other stage
                // frames pickup and dropoff, plus the driver when known.
                if (framingStage == "enroute" && driverLocation != null) {
                    boundsBuilder.include(pickupLocation.toMapPoint())
                    boundsBuilder.include(driverLocation.toMapPoint())
                } else {
                    boundsBuilder.include(pickupLocation.toMapPoint())
                    boundsBuilder.include(dropoffLocation.toMapPoint())
                    if (driverLocation != null) {
                        boundsBuilder.include(driverLocation.toMapPoint())
                    }
                }
                // A build that throws becomes null, which skips framing; the key is still recorded
                // below.
                val bounds = runCatching { boundsBuilder.build() }.getOrNull()
                if (bounds != null) {
                    // Padding scales with the map view once its size is known.
                    val update = if (state.mapViewWidthPx > 0 && state.mapViewHeightPx > 0) {
                        org.maplibre.android.camera.CameraUpdateFactory.newLatLngBounds(bounds, padSide, padTop, padSide, padBottom)
                    } else {
                        org.maplibre.android.camera.CameraUpdateFactory.newLatLngBounds(bounds, 160, 160, 160, 160)
                    }
                    val moveAnimated = !shouldFullFraming
                    // isProgrammaticCameraMove is set before the move. framingStage is stored only
                    // once the move call returns, and the failure path centres on the driver, or
                    // else the pickup, at zoom 14.5 and stores the stage too, so the same phase is
                    // not framed twice.
                    runCatching {
                        state.isProgrammaticCameraMove = true
                        if (moveAnimated) {
                            map.animateCamera(update, 700)
                        } else {
                            map.moveCamera(update)
                        }
                        state.framingStage = framingStage
                    }.onFailure {
                        state.isProgrammaticCameraMove = true
                        val fallbackTarget = driverLocation ?: pickupLocation
                        map.moveCamera(
                            org.maplibre.android.camera.CameraUpdateFactory.newCameraPosition(
                                CameraPosition.Builder().target(fallbackTarget.toMapPoint()).zoom(14.5).build(),
                            ),
                        )
                        state.framingStage = framingStage
                    }
                }
            }
            // Record the key even if the camera move fails, so the same state isn't framed again.
            state.lastCameraKey = cameraKey
        }

        // Travelled part of the route, drawn as segments whose opacity grows toward the driver.
        val traveledTailSegments: List<PassengerActiveRidePolylineSpec> = if (traveledPathPoints.size <= 1) {
            emptyList()
        } else {
            // Example: 20 travelled points give 20 / 6 = 3 segments of length 20 / 3 = 6. Starts
            // 0, 6, 12 and 18 give ranges 0..6, 6..12, 12..18 and 18..19, so adjacent segments
            // share an end point. Five points give at least 2 segments of length 2.
            val segmentCount = maxOf(2, minOf(6, traveledPathPoints.size / 6))
            val segmentLength = maxOf(2, traveledPathPoints.size / segmentCount)
            val segments = ArrayList<PassengerActiveRidePolylineSpec>()
            for (start in 0 until traveledPathPoints.lastIndex step segmentLength) {
                val end = minOf(start + segmentLength, traveledPathPoints.lastIndex)
                if (end > start) {
                    val points = traveledPathPoints.subList(start, end + 1)
                    // Opacity rises with the start index from 0.18 toward 0.60. With 20 points,
                    // starts 0, 6, 12 and 18 give about 0.18, 0.31, 0.45 and 0.58.
                    val alpha = (start / maxOf(traveledPathPoints.lastIndex.toFloat(), 1.0f) * 0.42f + 0.18f)
                        .coerceIn(0.0f, 1.0f)
                    // The alpha byte of routeColor is replaced. For example, alpha 0.18 gives
                    // (0.18 * 255).toInt() = 45, or 0x2D.
                    val colorArgb = (routeColor and 0xFFFFFF) or ((alpha * 255.0f).toInt() shl 24)
                    segments.add(PassengerActiveRidePolylineSpec(widthPx = 3.6f, colorArgb = colorArgb, points = points))
                }
            }
            segments
        }

        // Update the driver heading once the driver has moved more than 3 m.
        if (driverMapLatLng != null) {
            val last = state.lastDriverPosition
            // The first fix is only stored, so the heading keeps its earlier value until the
            // driver has moved.
            if (last == null) {
                state.lastDriverPosition = driverMapLatLng
            } else if (haversineDistance(last, driverMapLatLng) > 3.0) {
                // Initial great-circle bearing in degrees clockwise from north, normalised to [0,
                // 360). Moving due north gives y = 0, x > 0 and 0°. Moving east along the equator
                // gives x = 0, y > 0 and 90°. The base position changes only here, so small jitter
                // builds up against the same base until it passes 3 m.
                val lat1 = Math.toRadians(last.latitude)
                val lon1 = Math.toRadians(last.longitude)
                val lat2 = Math.toRadians(driverMapLatLng.latitude)
                val lon2 = Math.toRadians(driverMapLatLng.longitude)
                val dLon = lon2 - lon1
                val y = sin(dLon) * cos(lat2)
                val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
                state.driverHeadingDeg = ((Math.toDegrees(atan2(y, x)) + 360.0) % 360.0).toFloat()
                state.lastDriverPosition = driverMapLatLng
            }
        }

        val enRouteStage = status == RideStatus.driverAssigned || status == RideStatus.driverArrived
        // Intercity rides without a driver location show a straight preview line.
        val showIntercityPreview = intercity && driverLocation == null

        // Any change in this key redraws every marker and polyline. The trail enters only as size
        // and end points, and the heading only as whole degrees, so changes inside those limits do
        // not redraw.
        val renderKey = buildString {
            append("pickup=")
            append(pickupLocation.formatLatLng())
            append("|drop=")
            append(dropoffLocation.formatLatLng())
            append("|driver=")
            append(driverLocation.formatNullableLatLng())
            append("|routeMode=")
            append(mapRouteMode.name)
            append("|route=")
            append(fullPathPoints.formatLatLngList())
            append("|tail=")
            append(
                if (traveledTailSegments.isEmpty()) "" else traveledTailSegments.joinToString("|") { segment ->
                    segment.colorArgb.toUInt().toString(radix = 16)
                },
            )
            append("|remaining=")
            append(
                if (remainingPathSegments.isEmpty()) "" else remainingPathSegments.joinToString("|") { segment ->
                    segment.colorArgb.toUInt().toString(radix = 16)
                },
            )
            append("|trail=")
            append(
                if (trail.isEmpty()) "" else "${trail.size}|${trail.first().formatLatLng()}|${trail.last().formatLatLng()}",
            )
            append("|intercity=")
            append(intercity)
            append("|pickupEta=")
            append(pickupEta?.let { "${it.timeText}/${it.distanceText}" }.orEmpty())
            append("|dropEta=")
            append(dropoffEta?.let { "${it.timeText}/${it.distanceText}" }.orEmpty())
            append("|driverEta=")
            append(driverEta?.let { "${it.timeText}/${it.distanceText}" }.orEmpty())
            // Heading changes also trigger a redraw.
            append("|heading=")
            append(state.driverHeadingDeg.toInt())
            append("|enRoute=")
            append(enRouteStage)
        }

        if (state.lastRenderKey != renderKey) {
            // Pickup and dropoff go through addOrUpdateMarker with the existing handle and an icon
            // factory that carries the current ETA.
            state.pickupMarker = addOrUpdateMarker(
                map = map,
                existing = state.pickupMarker,
                position = pickupLocation.toMapPoint(),
                title = context.getString(R.string.passenger_active_pickup),
                iconFactory = { createMarkerBitmap(context, pickupIconId, pickupEta, MarkerIconKind.Pickup) },
            )
            state.dropoffMarker = addOrUpdateMarker(
                map = map,
                existing = state.dropoffMarker,
                position = dropoffLocation.toMapPoint(),
                title = context.getString(R.string.passenger_map_destination),
                iconFactory = { createMarkerBitmap(context, dropoffIconId, dropoffEta, MarkerIconKind.Dropoff) },
            )
            val driverPos = driverMapLatLng
            // Title and driverPos are null in exactly the same case, when there is no driver
            // location.
            val driverMarkerTitle = if (driverLocation != null) context.getString(R.string.passenger_active_driver) else null
            // The en-route stages use the en-route pin bitmap; the other stages use the generic
            // marker bitmap with icon id 0.
            val createDriverBitmap = {
                if (enRouteStage) {
                    createEnRouteRideMarkerBitmap(
                        context = context,
                        eta = driverEta,
                        kind = MarkerIconKind.Driver,
                    )
                } else {
                    createMarkerBitmap(context, 0, driverEta, MarkerIconKind.Driver)
                }
            }

            state.driverMarker = if (driverPos != null && driverMarkerTitle != null) {
                val existing = state.driverMarker
                // A new driver marker is placed without animation, and its position and timestamp
                // seed the later animations.
                if (existing == null) {
                    map.addMarker(
                        org.maplibre.android.annotations.MarkerOptions().apply {
                            position(driverPos)
                            title(driverMarkerTitle)
                            icon(createDriverBitmap().toRideRoutePinMarkerIcon())
                        },
                    ).also {
                        state.animatedMarkerPosition = driverPos
                        state.lastRouteUpdateAtMs = System.currentTimeMillis()
                    }
                } else {
                    existing.apply {
                        // The icon is rebuilt on each redraw because the driver ETA and the stage
                        // can change without the marker moving.
                        setIcon(createDriverBitmap().toRideRoutePinMarkerIcon())
                    }
                    // Starting from the last animated position lets a new animation begin where
                    // the marker is shown, not at the previous target.
                    val basePosition = state.animatedMarkerPosition ?: existing.position
                    val movedMeters = haversineDistance(basePosition, driverPos)
                    // Moves under 1.5 m are ignored, moves over 1.5 km jump straight to the
                    // target, and anything between is animated.
                    if (movedMeters < 1.5) {
                        existing
                    } else {
                        // The running animator is cancelled first so two animators never write the
                        // marker position at once.
                        state.markerAnimator?.cancel()
                        if (movedMeters > 1_500.0) {
                            existing.position = driverPos
                            state.animatedMarkerPosition = driverPos
                            state.lastRouteUpdateAtMs = System.currentTimeMillis()
                        } else {
                            val now = System.currentTimeMillis()
                            val elapsed = now - state.lastRouteUpdateAtMs
                            state.lastRouteUpdateAtMs = now
                            // The animation lasts about as long as the gap since the last update,
                            // clamped to 0.8–6 s. For example, fixes 3 s apart give a 3000 ms
                            // glide, 300 ms gives 800 ms, and 10 s gives 6000 ms.
                            val durationMs = elapsed.coerceIn(800L, 6_000L)
                            val fromPosition = basePosition
                            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                                duration = durationMs
                                interpolator = LinearInterpolator()
                                addUpdateListener { anim ->
                                    val fraction = anim.animatedFraction.toDouble()
                                    // Linear interpolation in degrees between the start and the
                                    // new fix; animated distances here are at most 1.5 km.
                                    val newLat = fromPosition.latitude + fraction * (driverPos.latitude - fromPosition.latitude)
                                    val newLng = fromPosition.longitude + fraction * (driverPos.longitude - fromPosition.longitude)
                                    val animatedPosition = MapLatLng(newLat, newLng)
                                    existing.position = animatedPosition
                                    state.animatedMarkerPosition = animatedPosition
                                }
                            }
                            state.markerAnimator = animator
                            animator.start()
                        }
                        existing
                    }
                }
            } else {
                // Without a driver, the animation and cached position are cleared and the marker
                // removed. The holder then holds null, so the next driver fix creates a fresh
                // marker.
                state.markerAnimator?.cancel()
                state.markerAnimator = null
                state.animatedMarkerPosition = null
                state.driverMarker?.let(map::removeMarker)
                null
            }

            // The travelled-tail specs go to remainingPathPolylines and the remaining-route specs
            // to remainingPolyline; each earlier handle is passed in as current.
            state.remainingPathPolylines = redrawPolylines(
                map = map,
                current = state.remainingPathPolylines,
                styles = traveledTailSegments,
            )

            state.remainingPolyline = redrawPolylines(
                map = map,
                current = state.remainingPolyline,
                styles = remainingPathSegments,
            )

            // The trail is drawn only with more than one point outside Idle mode; otherwise an
            // empty list is passed. Its colour is routeColor with alpha (0.28 * 255).toInt() = 71,
            // or 0x47.
            state.trailPolyline = drawRoute(
                map = map,
                current = state.trailPolyline,
                points = if (trail.size > 1 && mapRouteMode != RideMapRouteMode.Idle) {
                    trail.map { it.toMapLibreLatLng() }
                } else {
                    emptyList<MapLatLng>()
                },
                colorArgb = ((0.28f.coerceIn(0.0f, 1.0f) * 255.0f).toInt() shl 24) or (routeColor and 0xFFFFFF),
                widthPx = 3.6f,
            )
            // A direct pickup-to-dropoff line in full routeColor, passed only for intercity rides
            // with no driver location.
            state.intercityPolyline = drawRoute(
                map = map,
                current = state.intercityPolyline,
                points = if (showIntercityPreview) {
                    listOf(
                        pickupLocation.toMapPoint(),
                        dropoffLocation.toMapPoint(),
                    )
                } else {
                    emptyList()
                },
                colorArgb = routeColor,
                widthPx = 4.4f,
            )
            // The key is stored last, so a drawing call that throws leaves the old key in place
            // and the next run tries again.
            state.lastRenderKey = renderKey
        }
    }
}
