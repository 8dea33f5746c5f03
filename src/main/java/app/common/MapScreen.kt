package app.common

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.RouteAction
import app.passenger.ui2.PaymentScreen

/**
 * The root screen under the theme: it hosts the app's navigation, starting at "main". A new
 * launch intent bumps pendingIntentVersion, which recomposes the root. The destinations register
 * here as their screens come into the build.
 */
@Composable
fun MapScreen(pendingIntentVersion: Int) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "main", modifier = Modifier.fillMaxSize()) {
        composable("main") { }
        composable("payments") { PaymentScreen(onBack = { RouteAction(navController, 9).invoke() }) }
    }
}
