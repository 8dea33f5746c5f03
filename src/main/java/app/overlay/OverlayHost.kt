package app.overlay

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.passenger.ui2.MapContentOverlay

/** Hosts a map overlay over a screen (ShippingMapContent). */
object OverlayHost {
    /** The overlay's map in [modifier] while [visible]; [label] names nothing drawn. */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun Container(visible: Boolean, modifier: Modifier, label: String?, content: MapContentOverlay) {
        if (visible) content(modifier)
    }
}
