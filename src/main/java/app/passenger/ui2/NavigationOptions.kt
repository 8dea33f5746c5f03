package app.passenger.ui2

import androidx.navigation.NavOptionsBuilder

/**
 * The options of NavigationAction2's ways back to main from the ride's screens: 19 and 23 (to the
<<<<<<< HEAD
 * aio tab) keep main below and open the tab once; 20 (the ride reset) clears up to main; 22 (the
 * cancel of an unassigned ride) clears up to main and opens it once.
=======
 * aio tab) keep main below and open the tab once; 20 (the ride reset) clears up to main. Under
 * the name NavOptionsLambdas, 14 (ActionDispatcher kind 18, a past ride booked again) keeps main
 * below as well.
>>>>>>> 6db1f568e288666a33a0ea51dbec7a89e6df96c8
 * guess: which of NavCallback.kt's named builders each id stands for.
 */
class NavigationOptions(private val id: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = (if (id == 20) clearToMain else if (id == 22) singleTopClearingMain else singleTopAboveMain)(builder)
}

<<<<<<< HEAD
/** SeniorModeHandler kind 3's options (id 22): main, after a ride cancelled before any driver took it, opens once on a cleared stack. */
typealias NavOptionsAction = NavigationOptions
=======
typealias NavOptionsLambdas = NavigationOptions
>>>>>>> 6db1f568e288666a33a0ea51dbec7a89e6df96c8
