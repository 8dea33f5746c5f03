/*
 * Opens a destination from a single string argument. The id chooses between prefixed routes with
 * NavBlock options and plain navigation to the string itself.
 */
package app.navigation

import androidx.navigation.NavHostController

class RouteLambda(
    private val navigator: NavHostController,
    private val id: Int
) : Function1<String, Unit> {
    override fun invoke(arg: String) {
        val arg = arg as String
        when (id) {
            // Ids 0 and 2 both open main/{arg}; 0 also pops back to main, while 2 does not.
            0 -> {
                navigator.navigate("main/" + arg, NavBlock(3))
                return Unit
            }
            // Id 1 removes airport/book first, while id 3 removes the earlier airport search
            // entry.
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
            // Ids 4, 6 and every other id treat the argument as a complete route.
            4 -> {
                navigator.navigate(arg)
                return Unit
            }
            5 -> {
                navigator.navigate("chat/" + arg)
                return Unit
            }
            6 -> {
                navigator.navigate(arg)
                return Unit
            }
            else -> {
                navigator.navigate(arg)
                return Unit
            }
        }
    }
}
