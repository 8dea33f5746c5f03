/*
 * Bundles many navigation actions behind one function type, so a screen can keep a single callback
 * chosen by an integer variant. Route, tab and id variants build a destination string from the
 * argument and call navigate on the shared controller, some passing another instance of this
 * class, a NavCallback, a NavCallbackQ or a NavBlock as the options block. Builder variants fill
 * the NavOptionsBuilder they receive. Variant 0 pairs with 1 this way, and 4 pairs with 5.
 */
package app.passenger.ui2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavBlock
import com.seltetix.core.models.Ride

/**
 * Navigation actions shared by several screens; [variant] selects which action runs.
 */
class NavigationRouteCallback(
    private val navController: NavHostController,
    private val variant: Int,
) : (Any?) -> Unit {
    /**
     * Each variant casts p1 to a fixed type: route, tab, ride id and shipment id variants expect a
     * String, builder variants a NavOptionsBuilder, and 8 a Ride; any other argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            // Example: variant 0 called with "notifications" navigates there, and Navigation then
            // invokes variant 1 with the options builder it is filling.
            0 -> {
                val route = p1 as String
                navController.navigate(route, NavigationRouteCallback(navController, 1))
            }
            1 -> {
                val block = p1 as NavOptionsBuilder
                block.launchSingleTop = true
                block.restoreState = true
                // Popping up to the graph's own id removes every back-stack entry above the root
                // graph, and launchSingleTop stops a second copy of the target from stacking.
                // NavCallback(2) is the popUpTo block.
                block.popUpTo(navController.graph.id, NavCallback(2))
            }
            2 -> {
                val block = p1 as NavOptionsBuilder
                block.launchSingleTop = true
                block.restoreState = true
                block.popUpTo(navController.graph.id, NavCallback(3))
            }
            // Unlike 1, 2 and 5, this variant leaves restoreState unset, so state saved earlier
            // for the target is not brought back.
            3 -> {
                val block = p1 as NavOptionsBuilder
                block.launchSingleTop = true
                block.popUpTo(navController.graph.id, NavCallback(4))
            }
            4 -> {
                val route = p1 as String
                navController.navigate(route, NavigationRouteCallback(navController, 5))
            }
            5 -> {
                val block = p1 as NavOptionsBuilder
                block.launchSingleTop = true
                block.restoreState = true
                block.popUpTo(navController.graph.id, NavCallback(5))
            }
            6 -> {
                val tab = p1 as String
                // Example: tab "rides" opens "main/rides", with NavCallback(11) as the options
                // block.
                navController.navigate("main/$tab", NavCallback(11))
            }
            7 -> {
                // The argument is not used, only required to be a string
                p1 as String
                navController.navigate("main", NavCallback(12))
            }
            8 -> {
                // A non-Ride argument throws before anything changes. The ride is stored in
                // RideFlowCoordinator before navigating, so it is already set when findDriver is
                // pushed.
                val ride = p1 as Ride
                RideFlowCoordinator.updateActiveRide(ride)
                navController.navigate("findDriver", NavCallback(21))
            }
            9 -> {
                val rideId = p1 as String
                // Variants 9 to 11 swallow any exception from navigate, such as an unknown route.
                // The other navigating variants let it reach the caller.
                try {
                    navController.navigate("chat/$rideId", null)
                } catch (_: Exception) {
                }
            }
            10 -> {
                val rideId = p1 as String
                try {
                    navController.navigate("rides/detail/$rideId", null)
                } catch (_: Exception) {
                }
            }
            11 -> {
                val route = p1 as String
                try {
                    navController.navigate(route, NavCallback(24))
                } catch (_: Exception) {}
            }
            12 -> {
                // Variants 12 to 14 differ only in the DaySortKey passed as the popUpTo block.
                // None of them sets restoreState.
                val block = p1 as NavOptionsBuilder
                block.popUpTo(navController.graph.id, DaySortKey(5))
                block.launchSingleTop = true
            }
            13 -> {
                val block = p1 as NavOptionsBuilder
                block.popUpTo(navController.graph.id, DaySortKey(4))
                block.launchSingleTop = true
            }
            14 -> {
                val block = p1 as NavOptionsBuilder
                block.popUpTo(navController.graph.id, DaySortKey(6))
                block.launchSingleTop = true
            }
            15 -> {
                val rideId = p1 as String
                // Variants 15, 17 and 19 all open the chat route for the given id, and 16 and 18
                // both navigate to the raw route without options.
                navController.navigate("chat/$rideId", null)
            }
            16 -> {
                val route = p1 as String
                navController.navigate(route, null)
            }
            17 -> {
                val rideId = p1 as String
                navController.navigate("chat/$rideId", null)
            }
            18 -> {
                val route = p1 as String
                navController.navigate(route, null)
            }
            19 -> {
                val id = p1 as String
                navController.navigate("chat/$id", null)
            }
            20 -> {
                val shipmentId = p1 as String
                // Variants 20, 22, 24 and 26, and any number not listed, including negatives, open
                // the tracking screen for a shipment id. Only 28 opens the detail screen instead.
                navController.navigate("logistics/track/$shipmentId", null)
            }
            21 -> {
                val tab = p1 as String
                // Variants 21, 23, 25 and 27 build the same "main/" tab route and differ only in
                // the options object passed to navigate.
                navController.navigate("main/$tab", NavCallbackQ(29)); return
            }
            22 -> {
                val shipmentId = p1 as String
                navController.navigate("logistics/track/$shipmentId", null)
            }
            23 -> {
                val tab = p1 as String
                navController.navigate("main/$tab", NavBlock(0)); return
            }
            24 -> {
                val shipmentId = p1 as String
                navController.navigate("logistics/track/$shipmentId", null)
            }
            25 -> {
                val tab = p1 as String
                navController.navigate("main/$tab", NavBlock(1)); return
            }
            26 -> {
                val shipmentId = p1 as String
                navController.navigate("logistics/track/$shipmentId", null)
            }
            27 -> {
                val tab = p1 as String
                navController.navigate("main/$tab", NavBlock(2)); return
            }
            28 -> {
                val shipmentId = p1 as String
                navController.navigate("logistics/detail/$shipmentId", null)
            }
            else -> {
                val id = p1 as String
                navController.navigate("logistics/track/$id", null)
            }
        }
    }
}
