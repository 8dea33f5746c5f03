package app.passenger.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.google.android.gms.maps.model.LatLng

/** PassengerMap.kt's pin and camera helpers under the object name the map bodies call them by. */
object MapCameraHelper {
    /** How far the pin is lifted so that its tip, not its centre, marks the point. */
    val pinHeight: Dp get() = pinAnchorOffset

    fun getDefaultLocation(): LatLng = defaultCenter

    fun toMapLibre(point: LatLng): org.maplibre.android.geometry.LatLng = point.toMapLibre()

    /** toMapLibre for a point that may be none: the default location then (MapStyleUpdater's first camera). */
    @JvmName("toMapLibreOrDefault")
    fun toMapLibre(point: LatLng?): org.maplibre.android.geometry.LatLng = (point ?: defaultCenter).toMapLibre()

    /** The pick pin, its colour given as a packed Color value. */
    @Composable
    fun drawMarkerPin(modifier: Modifier, color: Long, lifted: Boolean, label: String?, onClick: (() -> Unit)?) =
        app.passenger.ui2.drawMarkerPin(modifier, Color(color.toULong()), lifted, label, onClick)
}
