package layout

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback

/**
 * Undoes an effect when it leaves: kind 6 stops [target]'s location updates to [listener], kind 11
 * removes the observer [listener] from [target]'s lifecycle.
 */
class DisposeAction(private val kind: Int, private val target: Any, private val listener: Any) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 6) {
            (target as FusedLocationProviderClient).removeLocationUpdates(listener as LocationCallback)
        } else {
            (target as LifecycleOwner).lifecycle.removeObserver(listener as LifecycleObserver)
        }
    }
}
