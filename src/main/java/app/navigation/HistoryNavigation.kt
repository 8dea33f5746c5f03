package app.navigation

import G7.J_2
import kotlin.coroutines.Continuation
import androidx.navigation.NavHostController

// Coroutine block that navigates to the main history route.
class HistoryNavigation(
    private val navController: NavHostController,
    continuation: Continuation<*>?
) : suspend (J_2) -> Unit {

    override suspend fun invoke(scope: J_2) {
        // The route resolves to "main/history".
        val graphRoute = "main/".plus("history")
        val currentWidget = DisposableResult(28)
        // The navigation runs every time this block is invoked; the caller decides how often that
        // happens.
        navController.navigate(graphRoute, currentWidget)
    }
}
