package app.common

import RideLayout.ModalSheet
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ButtonUi
import app.passenger.ui2.ActiveRideLoader
import app.passenger.ui2.ActiveRideNavigation
import app.passenger.ui2.RideRouteScreen
import app.passenger.ui2.CancelRideCoroutine
import app.passenger.ui2.RideBanner
import app.passenger.ui2.RideScreen
import androidx.compose.animation.AnimatedContentScope
import navigation.ScreenRoute
import app.passenger.ui2.RideSelector
import app.passenger.ui2.RideStateResolver
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import java.util.Date
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import app.navigation.ProfileNavigationTask
import app.passenger.ui2.AboutScreen
import app.passenger.ui2.ProfileScreen
import app.payment.InviteScreen
import maps.MapUtils
import app.payment.ComposeUtilsKt
import app.payment.ActionRouter
import app.payment.AddressNormalizer
import app.payment.SupportScreen
import app.payment.AppUiHelpers
import app.ride.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.LoginAction
import app.navigation.PaymentRouteInvoker
import app.navigation.RouteAction
import app.navigation.TabRoutes
import app.navigation.WalletNavCoroutine
import app.navigation.WalletRouteFactory
import app.passenger.ui2.AuthRedirectLambda
import app.passenger.ui2.AuthStateUpdater
import app.passenger.ui2.NavigationRouteCallback
import app.passenger.ui2.NavigationAction2
import app.passenger.ui2.DelayedRouteCheck
import app.passenger.ui2.PaymentScreen
import app.passenger.ui2.PreferenceWatcher
import app.payment.FareCalculator
import app.payment.MainScreen
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.passenger.ui2.LogisticsComposables
import app.passenger.ui2.ShipmentDetails
import app.passenger.ui2.RideServiceKind
import com.seltetix.core.models.LogisticsServiceType
import app.payment.StringUtils
import app.passenger.ui2.RideFlowCoordinator
import app.ride.RideRepository
import androidx.compose.runtime.collectAsState
import app.ride.DocumentSnapshotFlow
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.seltetix.core.models.User
import app.navigation.HistoryNavigation
import app.navigation.RouteLambda
import app.passenger.ui2.HistoryScreens
import app.passenger.ui2.AirportBookingScreen
import app.passenger.ui2.SupportComposables
import app.passenger.ui2.RouteColors
import app.passenger.ui2.deepLinkHandler
import util.ValueExt
import app.passenger.ui2.TukTukScreens

/**
 * The root screen under the theme: it hosts the app's navigation. A new launch intent bumps
 * pendingIntentVersion, which recomposes the root. The destinations register here as their screens
 * come into the build, each calling what ComposableRoute's kind for it calls.
 *
 * The graph starts at the empty "root"; AuthRedirectLambda then sends the user to login, onboarding
 * or main by the sign-in (AuthStateUpdater), the sign-up flag (PreferenceWatcher) and the user's
 * document. A signed-in user without a document has not finished signing up.
 */
@Composable
fun MapScreen(pendingIntentVersion: Int) {
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val loggedIn = remember { mutableStateOf<Boolean?>(null) }
    val signingUp = remember { mutableStateOf<Boolean?>(null) }
    val prefs = remember { context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE) }
    val signUpInProgress = remember { mutableStateOf(prefs.getBoolean("passenger.auth.signUpInProgress", false)) }
    val locationGateCompleted = remember { mutableStateOf(prefs.getBoolean("passenger.locationGate.completed", false)) }
    DisposableEffect(Unit) {
        val auth = FirebaseAuth.getInstance()
        val authListener = AuthStateUpdater(context, loggedIn, signingUp)
        val prefsListener = PreferenceWatcher(context, signUpInProgress, locationGateCompleted)
        auth.addAuthStateListener(authListener)
        prefs.registerOnSharedPreferenceChangeListener(prefsListener)
        onDispose {
            auth.removeAuthStateListener(authListener)
            prefs.unregisterOnSharedPreferenceChangeListener(prefsListener)
        }
    }
    val uid = if (loggedIn.value == true) FirebaseAuth.getInstance().currentUser?.uid else null
    val userDocument = produceState<DocumentSnapshot?>(null, uid) {
        value = null
        if (uid != null) DocumentSnapshotFlow(UserRepository(), uid).observe().collect { value = it }
    }.value
    // guess: a missing document reads as a user with an unfinished profile, so the redirect's
    // onboarding rules apply to it.
    val user = userDocument?.let { if (it.exists()) UserRepository.parseUser(it.id, it.data) else User(id = it.id) }
    val requiresOnboarding = signUpInProgress.value || userDocument?.exists() == false
    val backStackEntry = remember { mutableStateOf<NavBackStackEntry?>(null) }
    LaunchedEffect(navController) { navController.currentBackStackEntryFlow.collect { backStackEntry.value = it } }
    LaunchedEffect(loggedIn.value, user, requiresOnboarding, backStackEntry.value?.destination?.route) {
        val signedIn = loggedIn.value ?: return@LaunchedEffect
        AuthRedirectLambda(signedIn, user, requiresOnboarding, navController, backStackEntry)(this)
    }
    // A tapped push (PassengerMessagingService) opens the route its intent names once the user is in.
    val inApp = ValueExt.isMainRoute(backStackEntry.value?.destination?.route)
    LaunchedEffect(pendingIntentVersion, inApp) { deepLinkHandler(context, navController, inApp) }
    // The active ride (issue 16): ActiveRideLoader follows the passenger's current ride into the
    // ride store, and ActiveRideNavigation takes the app where its state leads (its search, its
    // screen, its rating, or main with the cancellation told) as the route changes.
    val activeRide = RideFlowCoordinator.activeRideFlow.collectAsState()
    val activeRideState = remember { mutableStateOf<Ride?>(null) }
    val rideResolver = remember { RideStateResolver() }
    val cancelFlowShown = remember { mutableStateOf(false) }
    LaunchedEffect(uid) { if (uid != null) ActiveRideLoader(RideRepository(), RideSelector(), uid).load() }
    val currentRoute = backStackEntry.value?.destination?.route
    LaunchedEffect(activeRide.value?.id, activeRide.value?.status, currentRoute) {
        activeRideState.value = activeRide.value
        if (ValueExt.isMainRoute(currentRoute) || currentRoute in setOf("findDriver", "activeRide", "paymentConfirmation") || currentRoute?.startsWith("rating/") == true) {
            ActiveRideNavigation(rideResolver, currentRoute, context, navController, activeRideState, cancelFlowShown).run()
        }
    }
    // A ride screen left without a ride goes back to main (DelayedRouteCheck, which nothing else starts).
    LaunchedEffect(currentRoute, activeRide.value == null) { DelayedRouteCheck(navController).run() }
    val rideBannerShown = RideFlowCoordinator.pendingFlag.collectAsState().value
    Box(Modifier.fillMaxSize()) {
    NavHost(navController = navController, startDestination = "root", modifier = Modifier.fillMaxSize()) {
        composable("root") { }
        // The graph's screen routes (SeniorModeHandler kind 2 registers them with these kinds of
        // navigation.ScreenRoute; the graph itself is left out). support/about stays below: the
        // graph's kind 3 calls ModalSheet.SheetScreen, which stands for the FAQ.
        for ((route, kind) in listOf(
            "conversations" to 0, "menu" to 1, "support/ai" to 2, "support/privacy" to 4, "support/terms" to 5,
            "support/complaints" to 6, "support/trustedContact" to 7, "profile" to 9, "profile/edit" to 10,
            "completeProfile" to 11, "history" to 12, "notifications" to 13, "savedLocations" to 14,
            "settings/language" to 15, "settings/theme" to 16,
        )) composable(route, content = ScreenRoute(navController, kind) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // ComposableRoute kind 1 (its ActionDispatcher 25, the sign-up, as written below until that
        // class builds).
        composable("login") {
            StringUtils.ContextActionScreen(
                PaymentRouteInvoker(navController, 0),
                { NavigationAction2(navController, 10).invoke() },
                {
                    prefs.edit().putBoolean("passenger.auth.signUpInProgress", true).apply()
                    navController.navigate("onboarding")
                },
            )
        }
        // ComposableRoute kind 2.
        composable("otp/{verificationId}/{phoneNumber}") { backStack ->
            val id = backStack.arguments?.getString("verificationId")?.let { Uri.decode(it) } ?: return@composable
            val phone = backStack.arguments?.getString("phoneNumber")?.let { Uri.decode(it) } ?: ""
            val verificationId = if (id == "pending") "" else id
            AppUiHelpers.PhoneVerificationScreen(
                verificationId,
                phone,
                { NavigationAction2(navController, 11).invoke() },
                { NavigationAction2(navController, 12).invoke() },
            )
        }
        // ComposableRoute kind 3.
        composable("onboarding") {
            ActionRouter.DualCallbackScreen(
                { NavigationAction2(navController, 13).invoke() },
                { NavigationAction2(navController, 14).invoke() },
            )
        }
        // ComposableRoute kinds 4 and 5, with their sign-out (LoginAction).
        composable("main") {
            val repo = remember { AuthRepository() }
            val routeScope = rememberCoroutineScope()
            MainScreen("aio", LoginAction(routeScope, navController, repo, 0), NavigationRouteCallback(navController, 15), NavigationRouteCallback(navController, 16))
        }
        composable("main/{tab}") { backStack ->
            val tab = backStack.arguments?.getString("tab").orEmpty().let { if (it in TabRoutes.tabNames) it else "home" }
            val repo = remember { AuthRepository() }
            val routeScope = rememberCoroutineScope()
            MainScreen(tab, LoginAction(routeScope, navController, repo, 1), NavigationRouteCallback(navController, 17), NavigationRouteCallback(navController, 18))
        }
        // Ride history and receipts (issue 17): the history route opens the main screen's history tab
        // (ScreenRoute 12), historyScreen shows the history with a back arrow (ComposableRoute 19), and a
        // ride's details and receipt open by its id (ComposableRoute 7; its back, NavigationAction2 kind 16,
        // pops the back stack).
        composable("historyScreen") { HistoryScreens.historyScreen(RouteAction(navController, 2), RouteLambda(navController, 4)) }
        composable("rides/detail/{rideId}") { entry ->
            val id = entry.arguments?.getString("rideId") ?: return@composable
            FareCalculator.RideScreen(id, { NavigationAction2(navController, 16).invoke() }, NavigationRouteCallback(navController, 19))
        }
        composable("payments") { PaymentScreen(onBack = { RouteAction(navController, 9).invoke() }) }
        composable("wallet") { LaunchedEffect(Unit, WalletNavCoroutine(navController, null)) }
        // ComposableRoute kind 18.
        composable("walletScreen") { FareCalculator.PaymentOptionsScreen({ NavigationAction2(navController, 27).invoke() }, PaymentRouteInvoker(navController, 1)) }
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
        // Logistics (issue 15), as ComposableRoute kinds 8-11 call it.
        composable("logistics/book") {
            LogisticsComposables.LogisticsScreen({ NavigationAction2(navController, 17).invoke() }, NavigationRouteCallback(navController, 20), { NavigationAction2(navController, 18).invoke() }, NavigationRouteCallback(navController, 21))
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
                { NavigationAction2(navController, 19).invoke() }, NavigationRouteCallback(navController, 22), { NavigationAction2(navController, 20).invoke() },
                NavigationRouteCallback(navController, 23), forcedService, forcedKind, entry.arguments?.getString("fromShipmentId"),
            )
        }
        composable("shipping/book") {
            LogisticsComposables.LogisticsScreen({ NavigationAction2(navController, 21).invoke() }, NavigationRouteCallback(navController, 24), { NavigationAction2(navController, 22).invoke() }, NavigationRouteCallback(navController, 25), LogisticsServiceType.cargo)
        }
        composable("logistics/history") { ActionRouter.SelectionScreen({ NavigationAction2(navController, 25).invoke() }, NavigationRouteCallback(navController, 28)) }
        // ComposableRoute kind 13; book again is ScreenCallbacks kind 20 (left out): the service's
        // form, filled from this shipment.
        composable("logistics/detail/{shipmentId}") { entry ->
            val id = entry.arguments?.getString("shipmentId") ?: return@composable
            ModalSheet.ShipmentScreen(id, { NavigationAction2(navController, 26).invoke() }, NavigationRouteCallback(navController, 29)) { service ->
                navController.navigate("logistics/book/" + (if (service == LogisticsServiceType.cargo) "cargo" else "crane") + "?fromShipmentId=" + id)
            }
        }
        // ComposableRoute kind 15: the shipment's tracking; RouteLambda kind 0 opens a main tab.
        composable("logistics/track/{shipmentId}") { entry ->
            val id = entry.arguments?.getString("shipmentId") ?: return@composable
            ShipmentDetails(id, { NavigationAction2(navController, 28).invoke() }, RouteLambda(navController, 0))
        }
        composable("lifting/book") {
            LogisticsComposables.LogisticsScreen({ NavigationAction2(navController, 23).invoke() }, NavigationRouteCallback(navController, 26), { NavigationAction2(navController, 24).invoke() }, NavigationRouteCallback(navController, 27), LogisticsServiceType.crane)
        }
        composable("support/invite") { InviteScreen { RouteAction(navController, 15).invoke() } }
        // The driver search (SeniorModeHandler's findDriver: RideRouteContent kind 0 shows
        // RideScreenContent4 kind 0 for the active ride): StringUtils.RideContent with its callbacks;
        // its cancel (SeniorModeHandler kind 3) and home (ProviderFactory 29) wait with the graph.
        composable("findDriver") {
            val ride = RideFlowCoordinator.activeRideFlow.collectAsState().value
            val repository = remember { RideRepository() }
            if (ride != null) {
                val toAio = { runCatching { navController.navigate("main/aio") }; Unit }
                StringUtils.RideContent(ride, repository, { NavigationAction2(navController, 4).invoke() }, {}, toAio, NavigationRouteCallback(navController, 8), {}, { NavigationAction2(navController, 5).invoke() })
            }
        }
        // Airport rides (issue 14), as ComposableRoute kinds 16 and 17 call them: the booking
        // (back pops as NavigationAction2 kind 29; a booked ride opens its search, RouteLambda 1;
        // the tab bar opens main/{tab}, RouteLambda 2) and the ride's driver search (back pops,
        // RouteAction 0; home opens main, RouteAction 1; RouteLambda 3 opens another ride's search).
        composable("airport/book") {
            AirportBookingScreen({ NavigationAction2(navController, 29).invoke() }, { RouteLambda(navController, 1)(it) }, { RouteLambda(navController, 2)(it) })
        }
        composable("airport/search/{rideId}") { entry ->
            val id = entry.arguments?.getString("rideId") ?: return@composable
            AddressNormalizer.RideDetailsScreen(id, RouteAction(navController, 0), RouteAction(navController, 1), RouteLambda(navController, 3))
        }
        // ComposableRoute kind 0: the tuk-tuk booking; back is NavigationAction2 kind 3's popBackStack,
        // a tab opens by NavigationRouteCallback 6, the booked ride goes to main by 7.
        composable("tuktuk/book") {
            TukTukScreens.TukTukBookingScreen({ NavigationAction2(navController, 3).invoke() }, NavigationRouteCallback(navController, 6), NavigationRouteCallback(navController, 7))
        }
        // The graph's ScreenRoute 3 calls ModalSheet.SheetScreen here, the name ComposableRoute 25
        // gives the FAQ screen; the about page stands under its own name.
        composable("support/about") { AboutScreen { navController.popBackStack() } }
        // Support, notifications and offers (issue 19), each calling what the graph's destination calls.
        composable("support/chat") { SupportComposables.renderScreen { RouteAction(navController, 19).invoke() } }
        // ScreenRoute's back actions (NavAction, ScreenNavAction) are declared nowhere: each pops the back stack.
        composable("support/faq") { ModalSheet.SheetScreen { RouteAction(navController, 14).invoke() } }
        composable("support/sos") { SupportScreen({ RouteAction(navController, 16).invoke() }, { RouteAction(navController, 17).invoke() }) }
        composable("support/sosChat") { FareCalculator.SimpleScreen { RouteAction(navController, 18).invoke() } }
        composable("promos") { ActionRouter.SingleActionScreen { RouteAction(navController, 10).invoke() } }
        composable("offers") { StringUtils.DualActionScreen({ RouteAction(navController, 11).invoke() }, { RouteAction(navController, 12).invoke() }) }
        composable("offers/wheel") { RouteColors.WheelScreen { RouteAction(navController, 13).invoke() } }
        // The active ride (SeniorModeHandler's activeRide: RideRouteContent kind 1 shows
        // RideScreenContent4 kind 1 for the active ride, keyed by its id, or the loading label).
        // RideScreenContent4's callbacks: NavigationRouteCallback 9 (the chat), 10 (the ride's
        // details) and 11 (a main tab); NavigationAction2 6 (back to aio, the ride banner raised
        // while a ride is on) and 7 (trusted contacts); MultiLambda 8 (the cancel, as written below
        // while MultiLambda is left out: the ride marked cancelled with its reason,
        // CancelRideCoroutine storing it).
        composable("activeRide") {
            val ride = activeRide.value
            if (ride == null) {
                ButtonUi.label(stringResource(R.string.common_loading))
            } else key(ride.id) {
                RideScreen(
                    ride, remember { RideRepository() }, NavigationRouteCallback(navController, 9), NavigationRouteCallback(navController, 10),
                    { NavigationAction2(navController, 6).invoke() },
                    { reason ->
                        RideFlowCoordinator.updateActiveRide(ride.copy(status = RideStatus.cancelled, cancelledAt = Date(), cancellationReason = reason, cancelledBy = CancellationSource.passenger))
                        scope.launch { CancelRideCoroutine(ride, reason, context)(this) }
                    },
                    NavigationRouteCallback(navController, 11),
                    { NavigationAction2(navController, 7).invoke() },
                )
            }
        }
        // The ride's payment (the graph's RideMapContent kind 1: RideScreenContent kind 9 on the active ride).
        composable("paymentConfirmation") {
            val ride = activeRide.value
            if (ride == null) ButtonUi.label(stringResource(R.string.common_loading))
            else FareCalculator.RideDetailsSheet(ride, remember { RideRepository() }, { navController.popBackStack() }, { navController.navigate("main/home") })
        }
        // The rating of a finished ride (the graph's LoadingLambdas.content: RideRouteScreen, the ride loaded by its id).
        composable("rating/{rideId}") { entry -> RideRouteScreen(this, entry) }
        // ComposableRoute kind 6: the ride's chat (its back, NavigationAction2 kind 15, pops the back stack).
        composable("chat/{rideId}") { entry ->
            val id = entry.arguments?.getString("rideId") ?: return@composable
            RideLayout.MapUtils.RideMapScreen(id, { NavigationAction2(navController, 15).invoke() })
        }
    }
    // A shared location (a geo: or map link MainActivity handed to the intake) asks, once the
    // passenger is in, how to use it.
    if (inApp) app.passenger.ui.ExternalLocationSheetHost(navController)
    // The ride banner (ScreenContentBuilder kind 1 shows it over the graph): raised when the
    // passenger leaves the ride's screen, it leads back to the ride's search or screen.
    val bannerRide = activeRide.value
    if (rideBannerShown && bannerRide != null) {
        RideBanner(
            bannerRide,
            {
                RideFlowCoordinator.pendingFlag.value = false
                val searching = bannerRide.status in setOf(RideStatus.pending, RideStatus.requested, RideStatus.searching)
                // guess: a ride whose payment is requested leads to its payment.
                val route = if (searching) "findDriver" else if (bannerRide.status == RideStatus.paymentRequested) "paymentConfirmation" else "activeRide"
                runCatching { navController.navigate(route) }
            },
            Modifier.fillMaxWidth().padding(12.dp).align(Alignment.TopCenter),
        )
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
