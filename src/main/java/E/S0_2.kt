package E

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * R8-merged onDispose result (own code, no library counterpart): on dispose it removes the observer
 * its effect added. The first argument is R8's index of the merged lambda.
 */
class S0_2(private val index: Int, private val lifecycle: Lifecycle, private val observer: LifecycleObserver) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
