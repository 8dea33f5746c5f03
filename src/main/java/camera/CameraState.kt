package camera

import com.google.android.gms.maps.model.LatLng

/** Where a map layout's camera looks (MapSectionContent's map step): its target, moved as the map is panned. */
class CameraState(var target: LatLng? = null)
