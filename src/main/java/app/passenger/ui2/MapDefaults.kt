package app.passenger.ui2

import com.google.android.gms.maps.model.LatLng

/** The map's default position (RideScreenKt's defaultLocation) under the names the booking steps read. */
object MapDefaults {
    @JvmField val defaultLocation: LatLng = app.passenger.ui2.defaultLocation
    @JvmField val defaultCenter: LatLng = app.passenger.ui2.defaultLocation
    @JvmField val defaultLatLng: LatLng = app.passenger.ui2.defaultLocation
}
