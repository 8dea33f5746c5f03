/*
 * Concatenates "main/" and "history" into the route and passes it to navController.navigate with a
 * DisposableResult built from 28. Neither the scope nor the continuation is read.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.navigation.NavHostController

// Coroutine block that navigates to the main history route.
class HistoryNavigation(
    private val navController: NavHostController,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val graphRoute = "main/".plus("history")
        val currentWidget = DisposableResult(28)
        navController.navigate(graphRoute, currentWidget)
    }
}
