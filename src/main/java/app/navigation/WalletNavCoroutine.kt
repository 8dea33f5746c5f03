package app.navigation

import app.passenger.ui2.NavigationLambda
import androidx.navigation.NavHostController

fun navigateToWallet(navigator: NavHostController) {
    val route = "main/" + "wallet"
    navigator.navigate(route, NavigationLambda(27))
}
