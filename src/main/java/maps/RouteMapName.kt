package maps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.LatLng

/**
 * MapUtils.RouteMap as the route previews call it (ComposeLambda kind 13), with no camera target
 * of their own: the map frames [origin] then.
 */
@Composable
fun RouteMap(modifier: Modifier, origin: LatLng, destination: LatLng, waypoint: LatLng?, interactive: Boolean, cameraTarget: LatLng?) =
    MapUtils.RouteMap(modifier, origin, destination, waypoint, interactive, cameraTarget ?: origin)
