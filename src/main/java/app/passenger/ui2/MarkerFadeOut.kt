/*
 * Hides the marker by clearing its visibility state, then sets the whole MapView's alpha to zero.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import org.maplibre.android.maps.MapView

class MarkerFadeOut(
    private val mapMarker: MapView,
    private val markerVisible: MutableState<Boolean>
) {
    fun run() {
        val defaultLoc = MapCameraHelper.getDefaultLocation()
        markerVisible.value = false
        mapMarker.setAlpha(0f)
    }
}
