/*
 * After waiting 1.2 seconds, this returns to "main" when no ride flow is active and the current
 * route is not exempt but requires an active ride.
 */
package app.passenger.ui2

import app.payment.ActionRouter
import kotlinx.coroutines.delay

class DelayedRouteCheck(private val navigator: androidx.navigation.NavHostController) {

    suspend fun run() {
        delay(1200)
        if (RideFlowCoordinator.activeRideFlow.value != null) return

        val activeRoute = navigator.currentDestination?.route
        if (!ActionRouter.isExemptRoute(activeRoute) && ActionRouter.needsActiveRide(activeRoute)) {
            // Any exception thrown by navigate is ignored.
            try {
                navigator.navigate("main") {}
            } catch (_: Exception) {
            }
        }
    }
}
