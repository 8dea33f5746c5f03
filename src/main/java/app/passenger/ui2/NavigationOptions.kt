package app.passenger.ui2

import androidx.navigation.NavOptionsBuilder

/**
 * The options of NavigationAction2's ways back to main from the ride's screens: 19 and 23 (to the
 * aio tab) keep main below and open the tab once; 20 (the ride reset) clears up to main. Under
 * the name NavOptionsLambdas, 14 (ActionDispatcher kind 18, a past ride booked again) keeps main
 * below as well; under NavOptionsAction, 22 (SeniorModeHandler kind 3, the cancel of a ride no
 * driver took) clears up to main and opens it once.
 * guess: which of NavCallback.kt's named builders each id stands for.
 */
class NavigationOptions(private val id: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = (if (id == 20) clearToMain else if (id == 22) singleTopClearingMain else singleTopAboveMain)(builder)
}

typealias NavOptionsAction = NavigationOptions
typealias NavOptionsLambdas = NavigationOptions
