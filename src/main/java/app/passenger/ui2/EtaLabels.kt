package app.passenger.ui2

/** The ETA a ride map marker shows: the minutes text and the distance text. */
data class EtaLabels(val minutes: String, val km: String)
