package maps

import com.google.android.gms.maps.model.LatLng

/** A map layout's properties (MapSectionContent's map step): whether it shows the user's position. */
class MapState(val showUserLocation: Boolean = false)

/** A map layout's marker (MapSectionContent's map step): where its pin stands. */
class MarkerState(var position: LatLng? = null)
