package app.passenger.ui2

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.passenger.theme.PassengerPalette
import com.google.android.gms.maps.model.LatLng

/** The kind of point the map's pick pin sets, which also gives the pin its colour (the first commit's LogisticsStopType). */
typealias StopType = LogisticsStopType

/** Pin colours by point kind: pickup in the palette's success colour, drop in its error colour. */
val PassengerPalette.pickup: Color get() = Color(success.toULong())
val PassengerPalette.dropoff: Color get() = Color(error.toULong())
val PassengerPalette.stop: Color get() = Color(warning.toULong())

/**
 * The map position GeoUtils.saveLastLocation stored last (the raw bits of each coordinate in
 * passenger_prefs), or null when none is stored.
 */
fun loadLastMapLatLng(context: Context): LatLng? {
    val prefs = context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
    val latBits = prefs.getLong("passenger.lastMap.lat", Long.MIN_VALUE)
    val lngBits = prefs.getLong("passenger.lastMap.lng", Long.MIN_VALUE)
    if (latBits == Long.MIN_VALUE || lngBits == Long.MIN_VALUE) return null
    return LatLng(java.lang.Double.longBitsToDouble(latBits), java.lang.Double.longBitsToDouble(lngBits))
}

/** A place prediction of the places service is a PlaceResult without coordinates (PlacesClient). */
typealias PlacePrediction = PlaceResult

/** The point a place search fills (guess: the ride2 stop kinds, as PickLocationResolver's pickMode). */
typealias LocationRole = app.ride2.StopType
