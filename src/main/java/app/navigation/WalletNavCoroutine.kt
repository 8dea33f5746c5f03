package app.navigation

import app.passenger.ui2.NavigationLambda
import app.router.NavigationHost

fun navigateToWallet(navigator: NavigationHost) {
    val route = "main/" + "wallet"
    navigator.navigate(route, NavigationLambda(27))
}
