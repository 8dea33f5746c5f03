/*
 * Holds, in one Function1 class, the option blocks passed to NavHostController.navigate, one per
 * integer id. Ids work in pairs: a NavOptionsBuilder id calls popUpTo with a second NavBlock whose
 * id configures the PopUpToBuilder. For example, 3 uses 4, 5 uses 7, 9 uses 11, 24 uses 26, and 28
 * falls to the else branch. RouteLambda picks ids 3, 5, 6 and 9 when opening the main and airport
 * search routes.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * The id fixes which builder type invoke casts its argument to, so an id used with the other
 * builder fails with ClassCastException.
 */
class NavBlock(
    private val id: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (id) {
            // Ids 0, 1, 2 and 6 are identical: they reuse an existing top instance and restore
            // saved state, without popping anything.
            0 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.launchSingleTop = true
                p1.restoreState = true
                return Unit
            }
            1 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.launchSingleTop = true
                p1.restoreState = true
                return Unit
            }
            2 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.launchSingleTop = true
                p1.restoreState = true
                return Unit
            }
            // Clears everything above main while keeping main itself, then restores any state
            // saved for the new destination.
            3 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.launchSingleTop = true
                p1.restoreState = true
                p1.popUpTo("main", NavBlock(4))
                return Unit
            }
            // Ids 4, 10, 13, 15, 17, 19, 21 and 27 keep the popUpTo destination; 7, 11, 23, 26 and
            // the else branch remove it too.
            4 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = false
                return Unit
            }
            // Pops airport/book inclusively, so the booking screen itself leaves the back stack
            // before the search screen opens.
            5 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("airport/book", NavBlock(7))
                p1.launchSingleTop = true
                return Unit
            }
            6 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.launchSingleTop = true
                p1.restoreState = true
                return Unit
            }
            7 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }
            // Ids 8, 12, 14, 16, 18 and 20 differ only in their partner id: each pops back to main
            // and keeps it.
            8 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("main", NavBlock(10))
                p1.launchSingleTop = true
                return Unit
            }
            // popUpTo matches the destination's route pattern, which is why the placeholder form
            // is given. The previous search screen is removed, so a new search replaces it.
            9 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("airport/search/{rideId}", NavBlock(11))
                p1.launchSingleTop = true
                return Unit
            }
            10 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = false
                return Unit
            }
            11 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }
            12 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("main", NavBlock(13))
                p1.launchSingleTop = true
                return Unit
            }
            13 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = false
                return Unit
            }
            14 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("main", NavBlock(15))
                p1.launchSingleTop = true
                return Unit
            }
            15 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = false
                return Unit
            }
            16 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("main", NavBlock(17))
                p1.launchSingleTop = true
                return Unit
            }
            17 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = false
                return Unit
            }
            18 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("main", NavBlock(19))
                p1.launchSingleTop = true
                return Unit
            }
            19 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = false
                return Unit
            }
            20 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("main", NavBlock(21))
                p1.launchSingleTop = true
                return Unit
            }
            21 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = false
                return Unit
            }
            // Removes menu itself along with anything above it.
            22 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("menu", NavBlock(23))
                p1.launchSingleTop = true
                return Unit
            }
            23 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }
            // Unlike its neighbours, this removes main itself and sets no single-top flag.
            24 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("main", NavBlock(26))
                return Unit
            }
            25 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("main", NavBlock(27))
                p1.launchSingleTop = true
                return Unit
            }
            26 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }
            27 -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = false
                return Unit
            }
            // Id 29, the partner here, is handled by the else branch, which removes history too.
            28 -> {
                val p1 = p1 as NavOptionsBuilder
                p1.popUpTo("history", NavBlock(29))
                p1.launchSingleTop = true
                return Unit
            }
            else -> {
                val p1 = p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }
        }
    }
}

/** HistoryNavigation's name for these navigate options (its kind 28: pop up to history, single top). */
typealias DisposableResult = NavBlock
