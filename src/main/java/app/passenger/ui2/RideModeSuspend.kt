/*
 * Sets RideModeManager to RideMode.TAXI each time it runs; its scope argument is unused.
 */
package app.passenger.ui2

import kotlinx.coroutines.CoroutineScope

internal class RideModeSuspend : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RideModeManager.setMode(RideMode.TAXI)
    }
}
