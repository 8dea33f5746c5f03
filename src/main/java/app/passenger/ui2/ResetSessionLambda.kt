/*
 * When enabled, navigates to main and clears the ride-search flag even if navigation throws.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

private suspend fun resetSession(
    session: NavHostController,
    enabledState: MutableState<Boolean>
) {
    // When disabled, returns without clearing the flag.
    if (!enabledState.value) return
    try {
        session.navigate("main", DaySortKey(2))
    } catch (e: Exception) {
    } finally {
        RideFlowCoordinator.clearRideSearchActive()
    }
}
