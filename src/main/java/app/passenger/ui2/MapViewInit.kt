/*
 * Builds the MapLibre view for an embedding factory: hides it, fills its background with the theme
 * colour, and hands the camera and route settings to a callback that runs once the map is ready.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.passenger.theme.PassengerPalette
import com.google.android.gms.maps.model.LatLng
import org.maplibre.android.maps.MapView

internal class MapViewInit(
    private val mapView: MapView,
    private val theme: PassengerPalette,
    private val context: Context,
    private val center: LatLng,
    private val origin: LatLng,
    private val destination: LatLng?,
    private val animate: Boolean,
    private val focus: LatLng,
    private val offsetX: Int,
    private val offsetY: Int,
    private val zoom: Int,
    private val cameraState: MutableState<Any?>
) : (Context) -> MapView {
    override fun invoke(it: Context): MapView {
        // The view is invisible until something else raises alpha; this class never does.
        mapView.alpha = 0f
        mapView.setBackgroundColor(Color(theme.background.toULong()).toArgb())
        mapView.getMapAsync(
            MapBoundsCallback(
                offsetX, offsetY, zoom,
                cameraState, context, center,
                origin, destination, focus, mapView, animate
            )
        )
        // Returned before the map is ready; getMapAsync fires the callback later.
        return mapView
    }
}
