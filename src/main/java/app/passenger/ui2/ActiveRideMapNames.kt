package app.passenger.ui2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import app.payment.AppUiHelpers
import org.maplibre.android.annotations.Icon
import org.maplibre.android.annotations.IconFactory
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.geometry.LatLng

/** Where the active ride's route runs (RideMapUpdater): none, the driver to the pickup, or on to the drop-off. */
enum class RideMapRouteMode { Idle, ToPickup, ToDropoff }

/** Which of the active ride's markers an icon is for. */
enum class MarkerIconKind { Pickup, Dropoff, Driver }

/** A line's style in the form RideMapUpdater builds it, its width named widthPx. */
@Suppress("UNCHECKED_CAST")
fun PassengerActiveRidePolylineSpec(widthPx: Float, colorArgb: Int, points: List<*>) =
    PassengerActiveRidePolylineSpec(width = widthPx, colorArgb = colorArgb, points = points as List<Any>)

/**
 * A marker's image on the active ride map: the pickup or drop-off label pin in the colour
 * [colorArgb] gives (MarkerIcons), the driver's car, with the ETA's time and distance written under
 * it where there is one.
 */
fun createMarkerBitmap(context: Context, colorArgb: Int, eta: MapMarkerEta?, kind: MarkerIconKind): Bitmap {
    val icon = when (kind) {
        MarkerIconKind.Pickup -> MarkerIcons.getPickupIcon(context, colorArgb)
        MarkerIconKind.Dropoff -> MarkerIcons.getDropoffIcon(context, colorArgb)
        MarkerIconKind.Driver -> MarkerIcons.getDriverIcon(context, 40f)
    }.bitmap
    if (eta == null || eta.timeText.isEmpty()) return icon
    val density = context.resources.displayMetrics.density
    val text = "${eta.timeText} \u2022 ${eta.distanceText}"
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12f * density
        typeface = Typeface.DEFAULT_BOLD
        color = Color.WHITE
    }
    val pad = 6f * density
    val labelWidth = paint.measureText(text) + 2 * pad
    val labelHeight = paint.textSize + 2 * pad
    val width = maxOf(icon.width.toFloat(), labelWidth).toInt()
    val out = Bitmap.createBitmap(width, (icon.height + labelHeight).toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    canvas.drawBitmap(icon, (width - icon.width) / 2f, 0f, null)
    val label = RectF((width - labelWidth) / 2f, icon.height.toFloat(), (width + labelWidth) / 2f, icon.height + labelHeight)
    canvas.drawRoundRect(label, pad, pad, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(220, 20, 26, 38) })
    canvas.drawText(text, label.left + pad, label.bottom - pad - paint.descent() / 2, paint)
    return out
}

/** The driver's marker while on the way to the pickup: the car with the ETA to the pickup. */
fun createEnRouteRideMarkerBitmap(context: Context, eta: MapMarkerEta?, kind: MarkerIconKind): Bitmap =
    createMarkerBitmap(context, 0, eta, kind)

/** A marker image as a map icon, under an id of its own. */
fun Bitmap.toRideRoutePinMarkerIcon(): Icon = IconFactory.recreate("ride-route-pin:${System.identityHashCode(this)}", this)

/*
 * What the active ride map's update (RideMapUpdater) keeps on the map holder, under its names: the
 * listeners' flag, the camera and render keys (a new style's reset clears them, MapStyleCallback),
 * the framing stage and pause, the driver marker's animation and the drawn lines.
 */
var PassengerActiveRideMapHolder.cameraMoveListenerBound: Boolean get() = listenersBound; set(value) { listenersBound = value }
var PassengerActiveRideMapHolder.lastCameraKey: String? get() = cameraStateKey; set(value) { cameraStateKey = value }
var PassengerActiveRideMapHolder.framingStage: String? get() = cameraPhaseKey; set(value) { cameraPhaseKey = value }
var PassengerActiveRideMapHolder.autoFramingPausedUntilMs: Long get() = followPausedUntilMs; set(value) { followPausedUntilMs = value }
val PassengerActiveRideMapHolder.mapViewWidthPx: Int get() = mapWidthPx
val PassengerActiveRideMapHolder.mapViewHeightPx: Int get() = mapHeightPx
var PassengerActiveRideMapHolder.isProgrammaticCameraMove: Boolean get() = programmaticCameraUpdate; set(value) { programmaticCameraUpdate = value }
var PassengerActiveRideMapHolder.lastDriverPosition: LatLng? get() = driverMarkerHeadingAnchor; set(value) { driverMarkerHeadingAnchor = value }
var PassengerActiveRideMapHolder.driverHeadingDeg: Float get() = driverMarkerHeadingDegrees; set(value) { driverMarkerHeadingDegrees = value }
var PassengerActiveRideMapHolder.lastRenderKey: String? get() = renderStateKey; set(value) { renderStateKey = value }
var PassengerActiveRideMapHolder.animatedMarkerPosition: LatLng? get() = driverMarkerRenderedPosition; set(value) { driverMarkerRenderedPosition = value }
var PassengerActiveRideMapHolder.lastRouteUpdateAtMs: Long get() = driverMarkerLastUpdateMs; set(value) { driverMarkerLastUpdateMs = value }
var PassengerActiveRideMapHolder.markerAnimator: ValueAnimator? get() = driverMarkerAnimator; set(value) { driverMarkerAnimator = value }
var PassengerActiveRideMapHolder.remainingPathPolylines: List<Polyline>
    get() = routeTailPolylines
    set(value) { routeTailPolylines = value.toMutableList() }
var PassengerActiveRideMapHolder.remainingPolyline: List<Polyline>
    get() = routeRemainingPolylines
    set(value) { routeRemainingPolylines = value.toMutableList() }
var PassengerActiveRideMapHolder.trailPolyline: Polyline? get() = driverTrailPolyline; set(value) { driverTrailPolyline = value }

/**
 * The remaining route as the lines RideMapUpdater draws (guess: the route's extras carry no speeds
 * that can be read here, so the route is one line in the fallback colour).
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun AppUiHelpers.splitPathBySpeed(fallbackColor: Int, points: List<LatLng>, speeds: List<com.google.android.gms.maps.model.LatLng>?): List<PassengerActiveRidePolylineSpec> =
    if (points.size < 2) emptyList() else listOf(PassengerActiveRidePolylineSpec(width = 4.4f, colorArgb = fallbackColor, points = points))
