package app.passenger.ui2

import androidx.lifecycle.e_2
import androidx.lifecycle.x_2
import org.maplibre.android.maps.F_2

// Forwards lifecycle events to the map view; every kind behaves the same.
class MapLifecycleObserver(
    val mapView: F_2,
    val kind: Int,
) : e_2 {
    /**
     * All three branches do the same thing, so kind has no effect on behaviour.
     */
    override fun c(owner: x_2) {
        when (kind) {
            0 -> mapView.b()
            1 -> mapView.b()
            else -> mapView.b()
        }
    }

    override fun b(owner: x_2) {
        when (kind) {
            // The safe call skips resume and pause when x is null.
            0 -> mapView.x?.onResume()
            1 -> mapView.x?.onResume()
            else -> mapView.x?.onResume()
        }
    }

    override fun h(owner: x_2) {
        when (kind) {
            0 -> mapView.x?.onPause()
            1 -> mapView.x?.onPause()
            else -> mapView.x?.onPause()
        }
    }

    override fun j(owner: x_2) {
        when (kind) {
            0 -> mapView.c()
            1 -> mapView.c()
            else -> mapView.c()
        }
    }

    override fun n(owner: x_2) {
        when (kind) {
            0 -> mapView.d()
            1 -> mapView.d()
            else -> mapView.d()
        }
    }
}
