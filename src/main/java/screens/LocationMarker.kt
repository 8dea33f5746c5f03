package screens

import app.passenger.ui2.MarkerIcons

/** The current-location marker's tint (the map's accent blue) and the marker icon cache it is kept in. */
object LocationMarker {
    val color: Int get() = MarkerIcons.accentColor
    val cache get() = MarkerIcons.iconCache
}
