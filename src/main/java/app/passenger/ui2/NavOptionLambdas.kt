package app.passenger.ui2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * The navigation option blocks NavigationRouteCallback hands to navigate and popUpTo, R8-merged
 * lambda classes whose kind picks the block. Only the kinds its callers use are here; their bodies
 * are the blocks that NavCallback.kt names (guess: which kind is which block).
 */
class NavCallback(private val item: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (item) {
            // popUpTo(graph) blocks of the tab navigations: the popped tabs keep their state.
            2, 3, 4, 5 -> (p1 as PopUpToBuilder).saveState = true
            11 -> (p1 as NavOptionsBuilder).apply { launchSingleTop = true; restoreState = true }
            12 -> (p1 as NavOptionsBuilder).popUpTo("main") { inclusive = true }
            21 -> (p1 as NavOptionsBuilder).apply { popUpTo("findDriver") { inclusive = true }; launchSingleTop = true }
            // The way to a finished ride's rating (ActiveRideNavigation) leaves the ride's screen behind (guess).
            28 -> (p1 as NavOptionsBuilder).apply { popUpTo("activeRide") { inclusive = true }; launchSingleTop = true }
            else -> (p1 as NavOptionsBuilder).launchSingleTop = true
        }
    }
}

/** popUpTo blocks of NavigationRouteCallback kinds 12 to 14 (guess: inclusive). */
class DaySortKey(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as PopUpToBuilder).inclusive = true
    }
}

/** The options of NavigationRouteCallback kind 21's tab navigation (as NavBlock gives the others). */
class NavCallbackQ(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as NavOptionsBuilder).apply { launchSingleTop = true; restoreState = true }
    }
}
