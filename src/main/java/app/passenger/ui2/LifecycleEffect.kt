/*
 * Supplies a Compose disposable effect that attaches a location-permission observer to a lifecycle
 * owner while the effect is active. The variant given at construction selects the observer's mode.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

internal class LifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val permissionLauncherRef: MutableState<Boolean>,
    private val variant: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Registers a [LocationPermissionObserver] on the owner's lifecycle and removes it again
     * when the effect is disposed.
     */
    override fun invoke(
        disposableEffectScope: DisposableEffectScope,
    ): DisposableEffectResult {
        // Only variant 0 maps to mode 0; any other value, such as 2 or -1, falls back to mode 1.
        val observer = when (variant) {
            0 -> LocationPermissionObserver(0, permissionLauncherRef, context)
            else -> LocationPermissionObserver(1, permissionLauncherRef, context)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The disposal callback captures this same observer instance, because removing a different
        // instance would leave the registered observer receiving lifecycle events after disposal.
        return disposableEffectScope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

}
