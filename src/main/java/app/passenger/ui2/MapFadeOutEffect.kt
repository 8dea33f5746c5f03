/*
 * Hides the map by clearing its visibility flag and making the MapView fully transparent.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import org.maplibre.android.maps.MapView

class MapFadeOutEffect(private val map: MapView, private val mapVisible: MutableState<Boolean>) {

    suspend fun run() {
        mapVisible.value = false
        map.setAlpha(0f)
    }
}
