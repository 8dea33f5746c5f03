/*
 * Shows one navigation destination's screen, chosen by an integer index that is fixed when the
 * object is built. NavHost calls the object as a four-argument function with a composer. That call
 * goes through a composable lambda to Content. Content builds callback objects that hold the
 * navigator and a numeric code, then passes them into a screen composable. Some branches first
 * read string arguments from the back stack entry, decode or check them, and return without
 * drawing anything when a required argument is missing.
 */
package app.passenger.ui2

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.navigation.LoginAction
import app.navigation.PaymentRouteInvoker
import app.navigation.RouteAction
import app.navigation.RouteLambda
import app.navigation.TabRoutes
import app.navigation.WalletNavCoroutine
import app.payment.ActionRouter
import app.payment.AddressNormalizer
import app.payment.AppUiHelpers
import app.payment.FareCalculator
import app.payment.InviteScreen
import app.payment.MainScreen
import app.payment.StringUtils
import app.payment.SupportScreen
import app.ride.AuthRepository
import app.screen.ScreenCallbacks
import com.seltetix.core.models.LogisticsServiceType

/**
 * Content of a navigation destination; routeIndex selects the screen to show.
 */
class ComposableRoute(
    private val navigator: androidx.navigation.NavHostController,
    private val routeIndex: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    // NavHost calls a destination's block with its composer: the screens below run through this
    // composable lambda, which takes the composer and flags on to Content.
    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { scope, entry -> Content(scope, entry) }

    /**
     * The cast works only if the stored lambda is a ComposableLambda at run time; if it is not,
     * this throws ClassCastException. The composer and the changed flags go on untouched, so
     * Content runs inside the caller's composition.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }

    @Composable
    fun Content(contentScope: AnimatedContentScope, backStack: NavBackStackEntry) {
        // The number given to each callback constructor is a separate code, not this route index:
        // for example, branch 4 gives LoginAction 0 and branch 5 gives it 1. In this class, no
        // code is used twice for the same callback type, so reusing one when adding a branch would
        // make two places share a code.
        when (routeIndex) {
            0 -> {
                val onEvent = NavigationAction2(navigator, 3)
                val onEvent2 = NavigationRouteCallback(navigator, 6)
                val onEvent3 = NavigationRouteCallback(navigator, 7)
                TukTukScreens.TukTukBookingScreen(onEvent, onEvent2, onEvent3)
            }
            1 -> {
                // LocalContext can only be read during composition, so the context is captured
                // here and handed to ActionDispatcher for later use.
                val ctx = LocalContext.current
                val onEvent = PaymentRouteInvoker(navigator, 0)
                val onEvent2 = NavigationAction2(navigator, 10)
                val onEvent3 = ActionDispatcher(25, ctx, navigator)
                StringUtils.ContextActionScreen(onEvent, onEvent2, onEvent3)
            }
            2 -> {
                val b = backStack.arguments
                // Without verificationId the branch returns early and this destination stays
                // blank. Any percent-escapes in the value are decoded before use.
                val id = b?.getString("verificationId")?.let { Uri.decode(it) } ?: return

                // Unlike verificationId, a missing phoneNumber does not stop the screen; it
                // becomes an empty string.
                val phone = backStack.arguments?.getString("phoneNumber")?.let { Uri.decode(it) } ?: ""
                // "pending" is a placeholder id and is shown as empty
                val verificationId = if (id == "pending") "" else id
                val onEvent = NavigationAction2(navigator, 11)
                val onEvent2 = NavigationAction2(navigator, 12)
                AppUiHelpers.PhoneVerificationScreen(verificationId, phone, onEvent, onEvent2)
            }
            3 -> {
                val onEvent = NavigationAction2(navigator, 13)
                val onEvent2 = NavigationAction2(navigator, 14)
                ActionRouter.DualCallbackScreen(onEvent, onEvent2)
            }
            4 -> {
                // remember keeps one AuthRepository for as long as this destination stays in
                // composition, so recomposition does not create a new one. rememberCoroutineScope
                // gives LoginAction a scope that is cancelled when the destination leaves
                // composition.
                val repo = remember { AuthRepository() }
                val scope = rememberCoroutineScope()
                val onEvent = LoginAction(scope, navigator, repo, 0)
                val onEvent2 = NavigationRouteCallback(navigator, 15)
                val onEvent3 = NavigationRouteCallback(navigator, 16)
                // This branch passes the tab name as written, with no check; branch 5 checks its
                // tab against TabRoutes.tabNames.
                MainScreen("aio", onEvent, onEvent2, onEvent3)
            }
            5 -> {
                val repo = remember { AuthRepository() }
                val scope = rememberCoroutineScope()
                // Any tab not in TabRoutes.tabNames becomes "home"; a misspelt name, for example,
                // opens the home tab. A missing argument first becomes empty text and then goes
                // through the same check.
                val tab = backStack.arguments?.getString("tab").orEmpty().let { if (it in TabRoutes.tabNames) it else "home" }
                val onEvent = LoginAction(scope, navigator, repo, 1)
                val onEvent2 = NavigationRouteCallback(navigator, 17)
                val onEvent3 = NavigationRouteCallback(navigator, 18)
                MainScreen(tab, onEvent, onEvent2, onEvent3)
            }
            6 -> {
                // Without rideId nothing is drawn; branches 7, 13, 15 and 17 follow the same rule
                // for their required id.
                val id = backStack.arguments?.getString("rideId") ?: return
                val onEvent = NavigationAction2(navigator, 15)
                RideLayout.MapUtils.RideMapScreen(id, onEvent)
            }
            7 -> {
                val id = backStack.arguments?.getString("rideId") ?: return
                val onEvent = NavigationAction2(navigator, 16)
                val onEvent2 = NavigationRouteCallback(navigator, 19)
                FareCalculator.RideScreen(id, onEvent, onEvent2)
            }
            8 -> {
                val onEvent = NavigationAction2(navigator, 17)
                val onEvent2 = NavigationRouteCallback(navigator, 20)
                val onEvent3 = NavigationAction2(navigator, 18)
                val onEvent4 = NavigationRouteCallback(navigator, 21)
                LogisticsComposables.LogisticsScreen(onEvent, onEvent2, onEvent3, onEvent4)
            }
            9 -> {
                val serviceRaw = backStack.arguments?.getString("service")
                // The raw value is lowercased before matching, so "Pickup" counts as "pickup".
                // Worked cases: "pickup" gives cargo plus the pickup kind, "kia" gives cargo plus
                // the kia kind, "crane" gives crane with no kind, and "shipping" gives cargo with
                // no kind. A null or unknown value gives null for both.
                val forcedService = when (serviceRaw?.lowercase()) {
                    "kia", "cargo", "pickup", "shipping" -> LogisticsServiceType.cargo
                    "towing", "lifting", "crane" -> LogisticsServiceType.crane
                    else -> null
                }
                val forcedPickupKind = when (serviceRaw?.lowercase()) {
                    "pickup" -> RideServiceKind.pickup
                    "kia" -> RideServiceKind.kia
                    else -> null
                }
                // This argument is optional; null goes to the screen unchanged.
                val initialShipmentId = backStack.arguments?.getString("fromShipmentId")
                val onEvent = NavigationAction2(navigator, 19)
                val onEvent2 = NavigationRouteCallback(navigator, 22)
                val onEvent3 = NavigationAction2(navigator, 20)
                val onEvent4 = NavigationRouteCallback(navigator, 23)
                LogisticsComposables.LogisticsScreen(onEvent, onEvent2, onEvent3, onEvent4, forcedService, forcedPickupKind, initialShipmentId)
            }
            10 -> {
                val onEvent = NavigationAction2(navigator, 21)
                val onEvent2 = NavigationRouteCallback(navigator, 24)
                val onEvent3 = NavigationAction2(navigator, 22)
                val onEvent4 = NavigationRouteCallback(navigator, 25)
                // Branches 10 and 11 show the same screen as branch 9, but the service type is
                // fixed, and no pickup kind or starting shipment is given.
                LogisticsComposables.LogisticsScreen(onEvent, onEvent2, onEvent3, onEvent4, LogisticsServiceType.cargo)
            }
            11 -> {
                val onEvent = NavigationAction2(navigator, 23)
                val onEvent2 = NavigationRouteCallback(navigator, 26)
                val onEvent3 = NavigationAction2(navigator, 24)
                val onEvent4 = NavigationRouteCallback(navigator, 27)
                LogisticsComposables.LogisticsScreen(onEvent, onEvent2, onEvent3, onEvent4, LogisticsServiceType.crane)
            }
            12 -> {
                val onEvent = NavigationAction2(navigator, 25)
                val onEvent2 = NavigationRouteCallback(navigator, 28)
                ActionRouter.SelectionScreen(onEvent, onEvent2)
            }
            13 -> {
                val id = backStack.arguments?.getString("shipmentId") ?: return
                val onEvent = NavigationAction2(navigator, 26)
                val onEvent2 = NavigationRouteCallback(navigator, 29)
                // ScreenCallbacks also gets the shipment id, so actions from this screen can refer
                // to the shipment that is open.
                val onEvent3 = ScreenCallbacks(20, navigator, id)
                RideLayout.ModalSheet.ShipmentScreen(id, onEvent, onEvent2, onEvent3)
            }
            14 -> {
                // Branch 14 draws nothing. It only starts WalletNavCoroutine.
                val onEvent = WalletNavCoroutine(navigator, null)
                // Because the key is Unit, the effect runs once each time this destination enters
                // composition and is not restarted by recomposition.
                LaunchedEffect(Unit, onEvent)
            }
            15 -> {
                val id = backStack.arguments?.getString("shipmentId") ?: return
                val onEvent = NavigationAction2(navigator, 28)
                val onEvent2 = RouteLambda(navigator, 0)
                ShipmentDetails(id, onEvent, onEvent2)
            }
            16 -> {
                val onEvent = NavigationAction2(navigator, 29)
                val onEvent2 = RouteLambda(navigator, 1)
                val onEvent3 = RouteLambda(navigator, 2)
                AirportBookingScreen(onEvent, onEvent2, onEvent3)
            }
            17 -> {
                val id = backStack.arguments?.getString("rideId") ?: return
                val onEvent = RouteAction(navigator, 0)
                val onEvent2 = RouteAction(navigator, 1)
                val onEvent3 = RouteLambda(navigator, 3)
                AddressNormalizer.RideDetailsScreen(id, onEvent, onEvent2, onEvent3)
            }
            18 -> {
                val onEvent = NavigationAction2(navigator, 27)
                val onEvent2 = PaymentRouteInvoker(navigator, 1)
                FareCalculator.PaymentOptionsScreen(onEvent, onEvent2)
            }
            19 -> {
                val onEvent = RouteAction(navigator, 2)
                val onEvent2 = RouteLambda(navigator, 4)
                HistoryScreens.historyScreen(onEvent, onEvent2)
            }
            20 -> {
                val rawAmount = backStack.arguments?.getString("amount")
                // Only positive numbers are kept: "12.5" gives 12.5, while "0", "-3" and "abc" all
                // give null.
                val amount = rawAmount?.let { it.toDoubleOrNull() }?.takeIf { it > 0.0 }
                // A blank method, or "none" in any letter case such as "None", becomes null, the
                // same as a missing argument.
                val rawMethod = backStack.arguments?.getString("method")?.takeIf { !it.isBlank() && !it.equals("none", ignoreCase = true) }
                val onEvent = PaymentRouteInvoker(navigator, 2)
                val onEvent2 = RouteAction(navigator, 3)
                FareCalculator.PaymentAmountScreen(amount, rawMethod, onEvent, onEvent2)
            }
            21 -> {
                val onEvent = RouteAction(navigator, 9)
                PaymentScreen(onEvent)
            }
            // Routes 22 to 28 are drawn by the private helpers below. Each helper builds
            // RouteAction objects with codes from 10 to 18.
            22 -> showScreen()
            23 -> showScreenWithActions()
            24 -> showLinkScreen()
            25 -> showPanel()
            26 -> showBanner()
            27 -> showDialog()
            28 -> showHeader()
            else -> {
                val onEvent = RouteAction(navigator, 19)
                SupportComposables.renderScreen(onEvent)
            }
        }
    }

    @Composable
    private fun showScreen() {
        val onEvent = RouteAction(navigator, 10)
        ActionRouter.SingleActionScreen(onEvent)
    }

    @Composable
    private fun showScreenWithActions() {
        // The two actions get the adjacent codes 11 and 12, matching the order of the two
        // parameters of DualActionScreen.
        val onEvent = RouteAction(navigator, 11)
        val onEvent2 = RouteAction(navigator, 12)
        StringUtils.DualActionScreen(onEvent, onEvent2)
    }

    @Composable
    private fun showLinkScreen() {
        val onEvent = RouteAction(navigator, 13)
        RouteColors.WheelScreen(onEvent)
    }

    @Composable
    private fun showPanel() {
        val onEvent = RouteAction(navigator, 14)
        RideLayout.ModalSheet.SheetScreen(onEvent)
    }

    @Composable
    private fun showBanner() {
        val onEvent = RouteAction(navigator, 15)
        InviteScreen(onEvent)
    }

    @Composable
    private fun showDialog() {
        // The first parameter of SupportScreen gets code 16 and the second gets 17; swapping the
        // two would swap what the two actions do.
        val onEvent = RouteAction(navigator, 16)
        val onEvent2 = RouteAction(navigator, 17)
        SupportScreen(onEvent, onEvent2)
    }

    @Composable
    private fun showHeader() {
        // Code 18 is the last one the helpers use; the else branch in Content uses the next code,
        // 19.
        val onEvent = RouteAction(navigator, 18)
        FareCalculator.SimpleScreen(onEvent)
    }
}
