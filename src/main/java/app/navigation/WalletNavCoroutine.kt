/*
 * Navigation to main/wallet is offered both as a suspend block and as a plain function. Both end
 * in a navigate call whose options come from a NavigationLambda.
 */
package app.navigation

import app.passenger.ui2.NavigationLambda
import androidx.navigation.NavHostController

/** The wallet route's effect (ComposableRoute's wallet destination): it opens the main screen's wallet tab. */
class WalletNavCoroutine(private val navigator: NavHostController, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = navigateToWallet(navigator)
}

fun navigateToWallet(navigator: NavHostController) {
    val route = "main/" + "wallet"
    navigator.navigate(route, NavigationLambda(27))
}

/** navigate with a NavigationLambda kind as its options builder, the form Kotlin callers write it in. */
fun NavHostController.navigate(route: String, builder: NavigationLambda) {
    // Inside the block, this is the NavOptionsBuilder, which is handed to the lambda to configure.
    navigate(route) { builder.invoke(this) }
}
