package app.passenger.map

import com.google.android.gms.maps.model.LatLng

/**
 * Whether the map picker's point was already looked up (MapPickerLambda2): the last searched
 * point is this one and its address text is held, as MapUtils.isSameLocation tells for the pick.
 */
fun isSameSearch(lastLocation: LatLng?, location: LatLng, query: String?): Boolean =
    maps.MapUtils.isSameLocation(lastLocation, location, query)
