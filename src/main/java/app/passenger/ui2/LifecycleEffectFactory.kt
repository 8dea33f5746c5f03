/*
 * Registers a map lifecycle observer on the owner's lifecycle when a disposable effect starts, and
 * returns the effect's dispose handle, which removes that same observer so the map stops receiving
 * lifecycle events once the effect leaves composition.
 */
package app.passenger.ui2

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import org.maplibre.android.maps.MapView

internal class LifecycleEffectFactory(
  private val lifecycleOwner: LifecycleOwner,
  private val mapView: MapView,
  private val kind: Int
) : (DisposableEffectScope) -> Any {
  // kind selects which map lifecycle observer variant is registered
  override fun invoke(scope: DisposableEffectScope): Any {
    return when (kind) {
      0 -> {
        val observer = MapLifecycleObserver(mapView, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
      }
      1 -> {
        val observer = MapLifecycleObserver(mapView, 1)
        lifecycleOwner.lifecycle.addObserver(observer)
        scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
      }
      else -> {
        // Any kind other than 0 or 1 falls here and gets variant 2.
        val observer = MapLifecycleObserver(mapView, 2)
        lifecycleOwner.lifecycle.addObserver(observer)
        scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
      }
    }
  }
}
