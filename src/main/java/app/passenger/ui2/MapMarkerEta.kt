package app.passenger.ui2

/** The ETA a ride map marker shows: the time text and the distance text. */
data class MapMarkerEta(@JvmField val timeText: String, @JvmField val distanceText: String)
