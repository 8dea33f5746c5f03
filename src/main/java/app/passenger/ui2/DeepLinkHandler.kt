/*
 * Reads a route request left in the launching activity's intent extras and turns it into a
 * navigation target. It navigates once, then removes the extras so the same request is not
 * replayed.
 */
package app.passenger.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController

internal suspend fun deepLinkHandler(
    context: Context,
    navController: NavHostController,
    enabled: Boolean,
) {
    if (!enabled) return

    // Without an Activity or a route extra there is nothing to open, so the call ends quietly.
    val activity = context as? Activity ?: return
    val intent = activity.intent ?: return
    val route = intent.getStringExtra("extra_open_route") ?: return
    val shipmentId = intent.getStringExtra("extra_shipment_id")
    intent.getStringExtra("extra_booking_id")

    // Known static routes open as they are; otherwise a shipment id opens its detail screen
    val staticRoutes = setOf("support/chat", "notifications")
    val targetRoute = if (route in staticRoutes) {
        route
    } else if (shipmentId != null && !shipmentId.isBlank()) {
        "logistics/detail/$shipmentId"
    } else {
        null
    }
    if (targetRoute != null) {
        // The extras are cleared before navigating, so a later call finds no route and stops early
        // even if navigate fails. runCatching swallows such a failure.
        clearIntent(intent)
        runCatching { navController.navigate(targetRoute, null) }
    }
}

private fun clearIntent(intent: Intent?) {
    intent?.removeExtra("extra_open_route")
    intent?.removeExtra("extra_shipment_id")
    intent?.removeExtra("extra_booking_id")
}
