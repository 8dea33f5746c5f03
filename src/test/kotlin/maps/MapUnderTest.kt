package maps

import android.app.Activity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView

/**
 * The app's map in a test: MapLibre's natives draw nothing here, so the test reports the renderer's
 * events (surface created, style loaded) and the user's taps as a device would.
 */
fun findMapView(view: android.view.View): MapView? = when (view) {
    is MapView -> view
    is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findMapView(view.getChildAt(it)) }
    else -> null
}

private fun call(target: Any, name: String) = target.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(target)
private fun field(target: Any, name: String): Any = target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)!!

fun <A : Activity> ActivityScenario<A>.mapView(): MapView {
    var found: MapView? = null
    onActivity { found = findMapView(it.window.decorView) }
    return found!!
}

/** The map comes up as a device's renderer brings it: surface created, style loaded. Returns the app's map. */
fun <A : Activity> ActivityScenario<A>.loadMap(compose: ComposeTestRule): MapLibreMap {
    compose.waitForIdle()
    onActivity { call(mapView(), "onSurfaceCreated") }
    compose.waitForIdle()
    var map: MapLibreMap? = null
    onActivity {
        call(field(mapView(), "nativeMapView"), "onDidFinishLoadingStyle")
        mapView().getMapAsync { map = it }
    }
    compose.waitForIdle()
    return map!!
}

/** A tap on the map at [point], handed to the click listeners the app registered. */
@Suppress("UNCHECKED_CAST")
fun <A : Activity> ActivityScenario<A>.tapMap(compose: ComposeTestRule, point: LatLng) {
    onActivity {
        val listeners = field(field(mapView(), "mapGestureDetector"), "onMapClickListenerList") as List<MapLibreMap.OnMapClickListener>
        listeners.forEach { it.onMapClick(point) }
    }
    compose.waitForIdle()
}
