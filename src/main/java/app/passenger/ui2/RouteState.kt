/*
 * Wraps one favorite route as an action handler with a short string form.
 */
package app.passenger.ui2

data class RouteState(val route: FavoriteRoute) : ActionHandler {
    override fun toString(): String = "Route(route=$route)"
}
