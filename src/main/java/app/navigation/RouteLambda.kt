package app.navigation

import app.router.NavigationDispatcher
import app.router.NavigationHost

class RouteLambda(
    private val navigator: NavigationHost,
    private val id: Int
) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        val arg = arg as String
        when (id) {
            0 -> {
                navigator.navigate("main/" + arg, NavBlock(3))
                return Unit
            }
            1 -> {
                navigator.navigate("airport/search/" + arg, NavBlock(5))
                return Unit
            }
            2 -> {
                navigator.navigate("main/" + arg, NavBlock(6))
                return Unit
            }
            3 -> {
                navigator.navigate("airport/search/" + arg, NavBlock(9))
                return Unit
            }
            4 -> {
                NavigationDispatcher.navigateTo(navigator, arg, null, 6)
                return Unit
            }
            5 -> {
                NavigationDispatcher.navigateTo(navigator, "chat/" + arg, null, 6)
                return Unit
            }
            6 -> {
                NavigationDispatcher.navigateTo(navigator, arg, null, 6)
                return Unit
            }
            else -> {
                NavigationDispatcher.navigateTo(navigator, arg, null, 6)
                return Unit
            }
        }
    }
}
