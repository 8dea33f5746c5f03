package app.passenger.ui2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.maplibre.android.maps.MapView

// Forwards lifecycle events to the map view; every kind behaves the same.
class MapLifecycleObserver(
    val mapView: MapView,
    val kind: Int,
) : DefaultLifecycleObserver {
    /**
     * All three branches do the same thing, so kind has no effect on behaviour.
     */
    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> mapView.onStart()
            1 -> mapView.onStart()
            else -> mapView.onStart()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            // The safe call skips resume and pause when x is null.
            0 -> mapView.onResume()
            1 -> mapView.onResume()
            else -> mapView.onResume()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> mapView.onPause()
            1 -> mapView.onPause()
            else -> mapView.onPause()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> mapView.onStop()
            1 -> mapView.onStop()
            else -> mapView.onStop()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> mapView.onDestroy()
            1 -> mapView.onDestroy()
            else -> mapView.onDestroy()
        }
    }
}

/** [mapView] leaves composition while [owner] lives on: it is paused, stopped and destroyed as far as the owner had taken it. */
fun releaseMapView(mapView: MapView, owner: LifecycleOwner) {
    val state = owner.lifecycle.currentState
    if (state.isAtLeast(Lifecycle.State.RESUMED)) mapView.onPause()
    if (state.isAtLeast(Lifecycle.State.STARTED)) mapView.onStop()
    if (state.isAtLeast(Lifecycle.State.CREATED)) mapView.onDestroy()
}
