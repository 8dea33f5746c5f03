package app.passenger.ui2

import android.animation.ValueAnimator
import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

/** Map, annotation and camera state of the passenger's active ride map. */
data class PassengerActiveRideMapHolder(
    @JvmField
    val map: MapLibreMap,

    @JvmField
    var styleUri: String? = null,

    @JvmField
    var listenersBound: Boolean = false,

    @JvmField
    var programmaticCameraUpdate: Boolean = false,

    @JvmField
    var followPausedUntilMs: Long = 0L,

    @JvmField
    var cameraStateKey: String? = null,

    @JvmField
    var renderStateKey: String? = null,

    @JvmField
    var cameraPhaseKey: String? = null,

    @JvmField
    var mapWidthPx: Int = 0,

    @JvmField
    var mapHeightPx: Int = 0,

    @JvmField
    var pickupMarker: Marker? = null,

    @JvmField
    var dropMarker: Marker? = null,

    @JvmField
    var driverMarker: Marker? = null,

    @JvmField
    var driverMarkerAnimator: ValueAnimator? = null,

    @JvmField
    var driverMarkerRenderedPosition: org.maplibre.android.geometry.LatLng? = null,

    @JvmField
    var driverMarkerLastUpdateMs: Long = 0L,

    @JvmField
    var driverMarkerHeadingDegrees: Float = 0f,

    @JvmField
    var driverMarkerHeadingAnchor: org.maplibre.android.geometry.LatLng? = null,

    @JvmField
    var routeTailPolylines: MutableList<Polyline> = ArrayList(),

    @JvmField
    var routeRemainingPolylines: MutableList<Polyline> = ArrayList(),

    @JvmField
    var driverTrailPolyline: Polyline? = null,

    @JvmField
    var intercityPolyline: Polyline? = null
) {
    /** Set once the user moves the camera by a gesture (RideMapUpdater's listener). */
    @JvmField
    var userTookControl: Boolean = false

    /** When the camera last came to rest (RideMapUpdater's idle listener), uptime ms. */
    @JvmField
    var lastUserMoveAtMs: Long = 0L
}

/** The driver marker's drawn position under the name the marker animation writes it by. */
var PassengerActiveRideMapHolder.markerPosition: LatLng?
    get() = driverMarkerRenderedPosition
    set(value) { driverMarkerRenderedPosition = value }
