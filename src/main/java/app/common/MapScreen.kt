package app.common

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import app.navigation.ProfileNavigationTask
import app.passenger.ui2.ProfileScreen
import app.payment.ActionRouter
import app.payment.AppUiHelpers
import app.ride.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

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
        // Profile and settings (issue 18), each calling what the first commit's graph calls.
        composable("menu") { LaunchedEffect(Unit) { ProfileNavigationTask(navController)() } }
        composable("profile") {
            val scope = rememberCoroutineScope()
            val authRepository = remember { AuthRepository() }
            ProfileScreen(
                onLogout = { signOutToLogin(scope, authRepository, navController) },
                onHome = { navController.popBackStack() },
                onNavigate = { route -> navController.navigate(route.toString()) },
            )
        }
        composable("settings/language") { ActionRouter.ActionScreen { navController.popBackStack() } }
        composable("settings/theme") { AppUiHelpers.AppScreen { navController.popBackStack() } }
    }
}

/** The menu's sign-out: the session is cleaned up (AuthRepository) and the app returns to login. */
internal fun signOutToLogin(scope: CoroutineScope, authRepository: AuthRepository, navController: NavHostController) {
    scope.launch {
        authRepository.cleanupLocalSession()
        navController.navigate("login") { popUpTo(0) }
    }
}
