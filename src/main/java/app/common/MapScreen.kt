package app.common

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.passenger.ui2.ActiveRideLoader
import app.passenger.ui2.ActiveRideNavigation
import app.passenger.ui2.RideBanner
import app.passenger.ui2.RideSelector
import app.passenger.ui2.RideStateResolver
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import app.ride.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.passenger.ui2.SeniorModeHandler
import app.passenger.ui2.AuthRedirectLambda
import app.passenger.ui2.AuthStateUpdater
import app.passenger.ui2.PreferenceWatcher
import app.passenger.ui2.RideFlowCoordinator
import app.ride.RideRepository
import androidx.compose.runtime.collectAsState
import app.ride.DocumentSnapshotFlow
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.seltetix.core.models.User
import app.passenger.ui2.deepLinkHandler
import util.ValueExt

/**
 * The root screen under the theme: it hosts the app's navigation. A new launch intent bumps
 * pendingIntentVersion, which recomposes the root. The first commit's graph registers the routes.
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
    // The active ride: ActiveRideLoader follows the passenger's current ride into the
    // ride store, and ActiveRideNavigation takes the app where its state leads (its search, its
    // screen, its rating, or main with the cancellation told) as the route changes.
    val activeRide = RideFlowCoordinator.activeRideFlow.collectAsState()
    // The ride store's current ride, which ActiveRideNavigation and the graph's ride routes read.
    val rideState = remember { mutableStateOf(RideFlowCoordinator.activeRideFlow.value) }
    LaunchedEffect(Unit) { RideFlowCoordinator.activeRideFlow.collect { rideState.value = it } }
    val rideResolver = remember { RideStateResolver() }
    val cancelFlowShown = remember { mutableStateOf(false) }
    LaunchedEffect(uid) { if (uid != null) ActiveRideLoader(RideRepository(), RideSelector(), uid).load() }
    val currentRoute = backStackEntry.value?.destination?.route
    LaunchedEffect(activeRide.value?.id, activeRide.value?.status, currentRoute) {
        rideState.value = activeRide.value
        if (ValueExt.isMainRoute(currentRoute) || currentRoute in setOf("findDriver", "activeRide", "paymentConfirmation") || currentRoute?.startsWith("rating/") == true) {
            ActiveRideNavigation(rideResolver, currentRoute, context, navController, rideState, cancelFlowShown).run()
        }
    }
    val rideBannerShown = RideFlowCoordinator.pendingFlag.collectAsState().value
    Box(Modifier.fillMaxSize()) {
    // The first commit's graph (SeniorModeHandler kind 2) registers every route, its ride routes
    // reading the ride store's current ride; "root" is the empty start AuthRedirectLambda leaves for login,
    // onboarding or main.
    val lifecycleScope = LocalLifecycleOwner.current.lifecycleScope
    val graph = remember(navController) { SeniorModeHandler(navController, scope, rideState, lifecycleScope, context, 2) }
    NavHost(navController = navController, startDestination = "root", modifier = Modifier.fillMaxSize()) {
        composable("root") { }
        graph(this)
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
