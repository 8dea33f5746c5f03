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
import app.navigation.PaymentRouteInvoker
import app.navigation.RouteAction
import app.navigation.WalletNavCoroutine
import app.navigation.WalletRouteFactory
import app.payment.FareCalculator
import app.passenger.ui2.PaymentScreen
import app.navigation.TabRoutes
import app.passenger.ui2.NavigationRouteCallback
import app.payment.MainScreen
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.passenger.ui2.LogisticsComposables
import app.passenger.ui2.RideServiceKind
import com.seltetix.core.models.LogisticsServiceType

/**
 * The root screen under the theme: it hosts the app's navigation, starting at "main". A new
 * launch intent bumps pendingIntentVersion, which recomposes the root. The destinations register
 * here as their screens come into the build, each calling what ComposableRoute's kind for it calls.
 */
@Composable
fun MapScreen(pendingIntentVersion: Int) {
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    NavHost(navController = navController, startDestination = "main", modifier = Modifier.fillMaxSize()) {
        // ComposableRoute kinds 4 and 5; their sign-out (LoginAction, only the profile tab calls it)
        // comes with the sign-in screens.
        composable("main") {
            MainScreen("aio", {}, NavigationRouteCallback(navController, 15), NavigationRouteCallback(navController, 16))
        }
        composable("main/{tab}") { backStack ->
            val tab = backStack.arguments?.getString("tab").orEmpty().let { if (it in TabRoutes.tabNames) it else "home" }
            MainScreen(tab, {}, NavigationRouteCallback(navController, 17), NavigationRouteCallback(navController, 18))
        }
        composable("payments") { PaymentScreen(onBack = { RouteAction(navController, 9).invoke() }) }
        composable("wallet") { LaunchedEffect(Unit, WalletNavCoroutine(navController, null)) }
        // The back action is NavigationAction2 kind 27's popBackStack (NavigationAction2 is left out).
        composable("walletScreen") { FareCalculator.PaymentOptionsScreen({ navController.popBackStack() }, PaymentRouteInvoker(navController, 1)) }
        composable("addMoney/{amount}/{method}") { entry ->
            val amount = entry.arguments?.getString("amount")?.toDoubleOrNull()?.takeIf { it > 0.0 }
            val method = entry.arguments?.getString("method")?.takeIf { !it.isBlank() && !it.equals("none", ignoreCase = true) }
            FareCalculator.PaymentAmountScreen(amount, method, PaymentRouteInvoker(navController, 2), RouteAction(navController, 3))
        }
        composable("zainCashPayment/{amount}/{orderId}") { WalletRouteFactory(scope, navController, 0)(this, it) }
        composable("fibPayment/{amount}/{orderId}") { WalletRouteFactory(scope, navController, 1)(this, it) }
        composable("qiCardPayment/{amount}/{orderId}") { WalletRouteFactory(scope, navController, 2)(this, it) }
        composable("areebaPayment/{amount}/{orderId}") { WalletRouteFactory(scope, navController, 3)(this, it) }
        composable("valvovikPayment/{amount}/{walletKind}") { WalletRouteFactory(scope, navController, 4)(this, it) }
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
        // Logistics (issue 15), as ComposableRoute kinds 8-11 call it; NavigationAction2 (left
        // out) pops back (its kinds 17, 19, 21, 23) or opens the shipments (18, 20, 22, 24).
        composable("logistics/book") {
            LogisticsComposables.LogisticsScreen({ navController.popBackStack() }, NavigationRouteCallback(navController, 20), { navController.navigate("logistics/history") }, NavigationRouteCallback(navController, 21))
        }
        composable(
            "logistics/book/{service}?fromShipmentId={fromShipmentId}",
            listOf(navArgument("service") { type = NavType.StringType }, navArgument("fromShipmentId") { type = NavType.StringType; nullable = true; defaultValue = null }),
        ) { entry ->
            val service = entry.arguments?.getString("service")?.lowercase()
            val forcedService = when (service) {
                "kia", "cargo", "pickup", "shipping" -> LogisticsServiceType.cargo
                "towing", "lifting", "crane" -> LogisticsServiceType.crane
                else -> null
            }
            val forcedKind = when (service) { "pickup" -> RideServiceKind.pickup; "kia" -> RideServiceKind.kia; else -> null }
            LogisticsComposables.LogisticsScreen(
                { navController.popBackStack() }, NavigationRouteCallback(navController, 22), { navController.navigate("logistics/history") },
                NavigationRouteCallback(navController, 23), forcedService, forcedKind, entry.arguments?.getString("fromShipmentId"),
            )
        }
        composable("shipping/book") {
            LogisticsComposables.LogisticsScreen({ navController.popBackStack() }, NavigationRouteCallback(navController, 24), { navController.navigate("logistics/history") }, NavigationRouteCallback(navController, 25), LogisticsServiceType.cargo)
        }
        composable("lifting/book") {
            LogisticsComposables.LogisticsScreen({ navController.popBackStack() }, NavigationRouteCallback(navController, 26), { navController.navigate("logistics/history") }, NavigationRouteCallback(navController, 27), LogisticsServiceType.crane)
        }
    }
}

/** The menu's sign-out: the session is cleaned up (AuthRepository) and the app returns to login. */
internal fun signOutToLogin(scope: CoroutineScope, authRepository: AuthRepository, navController: NavHostController) {
    scope.launch {
        authRepository.cleanupLocalSession()
        navController.navigate("login") { popUpTo(0) }
    }
}
