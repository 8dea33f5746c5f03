/*
 * Registers a ResumeObserver on the given lifecycle when a disposable effect runs. The observer
 * gets the coroutine scope, cache key, both repositories, context and the six form text states, so
 * it can act on them later. The value returned to the effect is built by E.S0_2 from the lifecycle
 * and that same observer.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.ride.PricingConfigRepository
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope

class LifecycleObserverEffect(
    private val lifecycle: Lifecycle,
    private val scope: CoroutineScope,
    private val cacheKey: String,
    private val repository: UserRepository,
    private val preferences: PricingConfigRepository,
    private val nameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val cardState: MutableState<String>,
    private val expiryState: MutableState<String>,
    private val context: Context,
    private val cvvState: MutableState<String>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // A new observer is built on each run of the effect, so every registration owns its own
        // instance while sharing the same state holders.
        val observer =
            ResumeObserver(
                scope,
                cacheKey,
                repository,
                preferences,
                nameState,
                emailState,
                phoneState,
                cardState,
                expiryState,
                context,
                cvvState,
            )
        lifecycle.addObserver(observer)
        return E.S0_2(10, lifecycle, observer)
    }
}
