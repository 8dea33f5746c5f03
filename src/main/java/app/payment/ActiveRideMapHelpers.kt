package app.payment

import android.graphics.Bitmap
import app.passenger.ui2.PassengerActiveRidePolylineSpec
import app.passenger.ui2.toRideRoutePinMarkerIcon
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.MarkerOptions
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.annotations.PolylineOptions
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.geometry.LatLng as MapLatLng

/* The active ride map's helpers (RideMapUpdater): the keys it compares, distances and drawing. */

/** A point in a render or camera key, to five decimals (about a metre): "33.31520,44.36610". */
fun LatLng.formatLatLng(): String = String.format(Locale.US, "%.5f,%.5f", latitude, longitude)

fun LatLng?.formatNullableLatLng(): String = this?.formatLatLng() ?: "none"

fun List<MapLatLng>.formatLatLngList(): String =
    joinToString(";") { String.format(Locale.US, "%.5f,%.5f", it.latitude, it.longitude) }

fun LatLng.toMapLibreLatLng(): MapLatLng = MapLatLng(latitude, longitude)

/** The great-circle distance between two points, in metres. */
fun haversineDistance(from: MapLatLng, to: MapLatLng): Double {
    val dLat = Math.toRadians(to.latitude - from.latitude)
    val dLng = Math.toRadians(to.longitude - from.longitude)
    val a = sin(dLat / 2) * sin(dLat / 2) +
        cos(Math.toRadians(from.latitude)) * cos(Math.toRadians(to.latitude)) * sin(dLng / 2) * sin(dLng / 2)
    return 2 * 6_371_000.0 * asin(sqrt(a))
}

/** The marker at [position]: the existing one moved and given a new icon, or a new one. */
fun addOrUpdateMarker(map: MapLibreMap, existing: Marker?, position: MapLatLng, title: String, iconFactory: () -> Bitmap): Marker {
    val icon = iconFactory().toRideRoutePinMarkerIcon()
    if (existing != null) {
        existing.position = position
        existing.icon = icon
        return existing
    }
    return map.addMarker(MarkerOptions().position(position).title(title).icon(icon))
}

/** Replaces the lines drawn before ([current]) by one line a style, those with two points or more. */
fun redrawPolylines(map: MapLibreMap, current: List<Polyline>, styles: List<PassengerActiveRidePolylineSpec>): List<Polyline> {
    current.forEach(map::removePolyline)
    return styles.filter { it.points.size > 1 }.map { spec ->
        map.addPolyline(PolylineOptions().addAll(spec.points.map { it as MapLatLng }).color(spec.colorArgb).width(spec.width))
    }
}

/** Replaces the line drawn before ([current]); no line where fewer than two points are given. */
fun drawRoute(map: MapLibreMap, current: Polyline?, points: List<MapLatLng>, colorArgb: Int, widthPx: Float): Polyline? {
    current?.let(map::removePolyline)
    if (points.size < 2) return null
    return map.addPolyline(PolylineOptions().addAll(points).color(colorArgb).width(widthPx))
}
