package app.passenger.ui2

import androidx.compose.runtime.MutableState
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback

/**
 * Map-ready callback that publishes a [MapState] into [state].
 *
 * The [MapState] is cached in the view's tag: an existing one is reused,
 * otherwise a new one is created for the ready map and stored in the tag.
 * A tag that is not a [MapState] is treated as absent and replaced.
 */
internal class MapHolderCallback(
    private val view: MapView,
    private val state: MutableState<MapState?>,
) : OnMapReadyCallback {
    override fun onMapReady(map: MapLibreMap) {
        // A safe cast, so a null or foreign tag yields null and a fresh MapState is built below.
        val existing = view.tag as? MapState
        // Storing the new holder in the tag lets a later ready call on the same view reuse it
        // instead of wrapping the map again.
        val holder = existing ?: MapState(map).also { view.tag = it }
        state.value = holder
    }
}
