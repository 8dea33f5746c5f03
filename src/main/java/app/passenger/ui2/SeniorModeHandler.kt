/*
 * Dispatches one callback to five different actions, chosen by the kind fixed at construction. The
 * typed constructors set kind 1, 3 and 4, while the generic one accepts any kind and is the only
 * way to get 0 or 2. The fields are untyped slots that invoke casts back according to kind, so a
 * wrong pairing of constructor arguments and kind surfaces only as a ClassCastException when the
 * callback runs. Background work is passed as task objects to G7.O_2.n with a coroutine scope;
 * everything else is direct writes to MutableState, shared preferences, RideFlowCoordinator state
 * and navigation.
 */
package app.passenger.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.SavedLocation
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import navigation.ScreenRoute
import app.navigation.WalletRouteFactory
import app.ride.UserRepository
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Callback shared by several screens; [kind] selects what [invoke] does:
 * 0 clamps an entered amount, 1 toggles senior mode, 2 builds the navigation graph,
 * 3 cancels a ride, anything else deletes a saved location.
 */
class SeniorModeHandler : Function1<Any?, Any> {
    /**
     * Only 0 to 3 have their own branch; every other value, including the 4 set by the
     * saved-location constructor, runs the else branch of invoke.
     */
    val kind: Int
    /**
     * Roles by kind: 1 uses target as Context, key as user id, state as the Boolean setting and
     * store as UserRepository. 3 uses target as the Ride, state as NavHostController, store as an
     * optional LifecycleCoroutineScope and key as Context. 4 uses key as user id, state as the
     * saved-location list, target as UserRepository and store as a further state.
     */
    val target: Any?
    val key: Any?
    val state: Any?
    val scope: CoroutineScope
    val store: Any?

    constructor(target: Context, key: String?, state: MutableState<*>, scope: CoroutineScope, store: UserRepository) {
        // Senior-mode constructor; key is the user id and may be null, which skips only the remote
        // update.
        kind = 1
        this.target = target
        this.key = key
        this.state = state
        this.scope = scope
        this.store = store
    }

    /**
     * store may be null; the cancel branch then launches its task on scope instead.
     */
    constructor(target: Ride, state: NavHostController, store: LifecycleCoroutineScope?, scope: CoroutineScope, key: Context) {
        kind = 3
        this.target = target
        this.state = state
        this.store = store
        this.scope = scope
        this.key = key
    }

    /**
     * Field roles depend on kind. For 0, target is a Double? balance, state a
     * MutableState<String>, store a SnackbarHostState and key a String. For 2, target is the
     * NavHostController, and state, store and key have the same types as in the ride-cancellation
     * constructor.
     */
    constructor(target: Any?, scope: CoroutineScope, state: MutableState<*>, store: Any?, key: Any?, kind: Int) {
        // kind is stored without validation; any value outside 0 to 3 takes the saved-location
        // path, which expects the kind-4 field layout.
        this.kind = kind
        this.target = target
        this.scope = scope
        this.state = state
        this.store = store
        this.key = key
    }

    /**
     * Saved-location constructor; store is not read by invoke itself but handed on to
     * FetchItemsTask.
     */
    constructor(key: String?, scope: CoroutineScope, state: MutableState<*>, target: UserRepository, store: MutableState<*>) {
        kind = 4
        this.key = key
        this.scope = scope
        this.state = state
        this.target = target
        this.store = store
    }

    /**
     * arg must match kind: a String for 0, a Boolean for 1, a NavGraphBuilder for 2, a nullable
     * String reason for 3 and a SavedLocation otherwise. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any =
        when (kind) {
            0 -> {
                // Keep only digits and dots; amounts above the balance are clamped to it.
                val digits = (arg as String).filter { it.isDigit() || it == '.' }
                val amount = digits.toDoubleOrNull()
                // With a null balance nothing is clamped. Example: balance 50.0 and input "75"
                // store "50.0" and start SyncWalletCoroutine with store and key, while input "40"
                // is stored as "40".
                val balance = target as Double?
                if (balance != null && amount != null && amount > balance) {
                    (state as MutableState<String>).value = balance.toString()
                    // The clamped text is already in state before the task is handed over; the
                    // typed value is discarded.
                    G7.O_2.n(
                        scope,
                        null,
                        null,
                        SyncWalletCoroutine(
                            store as SnackbarHostState,
                            key as String,
                            null,
                        ),
                        3,
                    )
                } else {
                    (state as MutableState<String>).value = digits
                }
                Unit
            }
            1 -> {
                // The in-memory state, the preference, the remote update and the recreate happen
                // in that order; the preference write uses apply(), which commits asynchronously.
                val seniorMode = arg as Boolean
                (state as MutableState<Boolean>).value = seniorMode
                // target must be a Context; when it is not an Activity, the as? cast below yields
                // null and no recreate happens.
                val context = target as Context
                context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).edit()
                    .putBoolean("passenger.settings.seniorMode", seniorMode).apply()
                // A null user id skips only the UpdateSeniorModeTask; the local preference write
                // and the recreate still happen.
                val userId = key as String?
                if (userId != null) {
                    G7.O_2.n(
                        scope,
                        null,
                        null,
                        UpdateSeniorModeTask(store as UserRepository, userId, seniorMode, null),
                        3,
                    )
                }
                // Recreate the activity so the new mode takes effect.
                (context as? Activity)?.recreate()
                Unit
            }
            2 -> {
                // Registers every route on the given builder in one pass. Each T.f_2.A call gets
                // the route pattern, an optional argument list and a composable lambda with its
                // own fixed key.
                val controller = target as NavHostController
                val graph = arg as NavGraphBuilder
                // ComposableRoute and ScreenRoute both take the controller and a number, and the
                // numbers overlap between them: 1 is used for both login and menu, for example. A
                // number is therefore meaningful only together with its class.
                val loginComposables = ComposableRoute(controller, 1)
                T.f_2.A(graph, "login", null, composableLambdaInstance(530921509, true, loginComposables), 254)
                val otpComposables = ComposableRoute(controller, 2)
                T.f_2.A(graph, "otp/{verificationId}/{phoneNumber}", null, composableLambdaInstance(518108700, true, otpComposables), 254)
                val onboardingComposables = ComposableRoute(controller, 3)
                T.f_2.A(graph, "onboarding", null, composableLambdaInstance(699841949, true, onboardingComposables), 254)
                val mainComposables = ComposableRoute(controller, 4)
                T.f_2.A(graph, "main", null, composableLambdaInstance(881575198, true, mainComposables), 254)
                val mainTabComposables = ComposableRoute(controller, 5)
                T.f_2.A(graph, "main/{tab}", null, composableLambdaInstance(1063308447, true, mainTabComposables), 254)
                val menuComposables = ScreenRoute(controller, 1)
                T.f_2.A(graph, "menu", null, composableLambdaInstance(-216266951, true, menuComposables), 254)
                val profileComposables = ScreenRoute(controller, 9)
                T.f_2.A(graph, "profile", null, composableLambdaInstance(317737648, true, profileComposables), 254)
                val editProfileComposables = ScreenRoute(controller, 10)
                T.f_2.A(graph, "profile/edit", null, composableLambdaInstance(1266227377, true, editProfileComposables), 254)
                val completeProfileComposables = ScreenRoute(controller, 11)
                T.f_2.A(graph, "completeProfile", null, composableLambdaInstance(-2080250190, true, completeProfileComposables), 254)
                val historyComposables = ScreenRoute(controller, 12)
                T.f_2.A(graph, "history", null, composableLambdaInstance(-1131760461, true, historyComposables), 254)
                val notificationsComposables = ScreenRoute(controller, 13)
                T.f_2.A(graph, "notifications", null, composableLambdaInstance(-183270732, true, notificationsComposables), 254)
                val savedLocationsComposables = ScreenRoute(controller, 14)
                T.f_2.A(graph, "savedLocations", null, composableLambdaInstance(765218997, true, savedLocationsComposables), 254)
                val languageComposables = ScreenRoute(controller, 15)
                T.f_2.A(graph, "settings/language", null, composableLambdaInstance(1713708726, true, languageComposables), 254)
                val themeComposables = ScreenRoute(controller, 16)
                T.f_2.A(graph, "settings/theme", null, composableLambdaInstance(-1632768841, true, themeComposables), 254)
                val paymentsComposables = ComposableRoute(controller, 21)
                T.f_2.A(graph, "payments", null, composableLambdaInstance(-684279112, true, paymentsComposables), 254)
                val promosComposables = ComposableRoute(controller, 22)
                T.f_2.A(graph, "promos", null, composableLambdaInstance(-648199516, true, promosComposables), 254)
                val offersComposables = ComposableRoute(controller, 23)
                T.f_2.A(graph, "offers", null, composableLambdaInstance(300290213, true, offersComposables), 254)
                val offersWheelComposables = ComposableRoute(controller, 24)
                T.f_2.A(graph, "offers/wheel", null, composableLambdaInstance(1248779942, true, offersWheelComposables), 254)
                val faqComposables = ComposableRoute(controller, 25)
                T.f_2.A(graph, "support/faq", null, composableLambdaInstance(-2097697625, true, faqComposables), 254)
                val inviteComposables = ComposableRoute(controller, 26)
                T.f_2.A(graph, "support/invite", null, composableLambdaInstance(-1149207896, true, inviteComposables), 254)
                val sosComposables = ComposableRoute(controller, 27)
                T.f_2.A(graph, "support/sos", null, composableLambdaInstance(-200718167, true, sosComposables), 254)
                val sosChatComposables = ComposableRoute(controller, 28)
                T.f_2.A(graph, "support/sosChat", null, composableLambdaInstance(747771562, true, sosChatComposables), 254)
                val supportChatComposables = ComposableRoute(controller, 29)
                T.f_2.A(graph, "support/chat", null, composableLambdaInstance(1696261291, true, supportChatComposables), 254)
                val conversationsComposables = ScreenRoute(controller, 0)
                T.f_2.A(graph, "conversations", null, composableLambdaInstance(-1650216276, true, conversationsComposables), 254)
                val aiComposables = ScreenRoute(controller, 2)
                T.f_2.A(graph, "support/ai", null, composableLambdaInstance(-701726547, true, aiComposables), 254)
                val aboutComposables = ScreenRoute(controller, 3)
                T.f_2.A(graph, "support/about", null, composableLambdaInstance(-1309788989, true, aboutComposables), 254)
                val privacyComposables = ScreenRoute(controller, 4)
                T.f_2.A(graph, "support/privacy", null, composableLambdaInstance(-361299260, true, privacyComposables), 254)
                val termsComposables = ScreenRoute(controller, 5)
                T.f_2.A(graph, "support/terms", null, composableLambdaInstance(587190469, true, termsComposables), 254)
                val complaintsComposables = ScreenRoute(controller, 6)
                T.f_2.A(graph, "support/complaints", null, composableLambdaInstance(1535680198, true, complaintsComposables), 254)
                val trustedComposables = ScreenRoute(controller, 7)
                T.f_2.A(graph, "support/trustedContact", null, composableLambdaInstance(-1810797369, true, trustedComposables), 254)
                val dynamicPageComposables = ScreenRoute(controller, 8)
                T.f_2.A(graph, "dynamic/{pageId}", null, composableLambdaInstance(-862307640, true, dynamicPageComposables), 254)
                // Local copy of the scope field, used by the WalletRouteFactory and
                // RideRouteContent instances below.
                val scope = scope
                val walletComposables = ComposableRoute(controller, 14)
                T.f_2.A(graph, "wallet", null, composableLambdaInstance(-1462304806, true, walletComposables), 254)
                val walletScreenComposables = ComposableRoute(controller, 18)
                T.f_2.A(graph, "walletScreen", null, composableLambdaInstance(-1216846063, true, walletScreenComposables), 254)
                val historyScreenComposables = ComposableRoute(controller, 19)
                T.f_2.A(graph, "historyScreen", null, composableLambdaInstance(1264328530, true, historyScreenComposables), 254)
                val addMoneyComposables = ComposableRoute(controller, 20)
                T.f_2.A(graph, "addMoney/{amount}/{method}", null, composableLambdaInstance(-549464173, true, addMoneyComposables), 254)
                // The five payment routes share one scope and controller and differ only by the
                // WalletRouteFactory number, 0 to 4.
                val zainCashComposables = WalletRouteFactory(scope, controller, 0)
                T.f_2.A(graph, "zainCashPayment/{amount}/{orderId}", null, composableLambdaInstance(1931710420, true, zainCashComposables), 254)
                val fibComposables = WalletRouteFactory(scope, controller, 1)
                T.f_2.A(graph, "fibPayment/{amount}/{orderId}", null, composableLambdaInstance(117917717, true, fibComposables), 254)
                val qiCardComposables = WalletRouteFactory(scope, controller, 2)
                T.f_2.A(graph, "qiCardPayment/{amount}/{orderId}", null, composableLambdaInstance(-1695874986, true, qiCardComposables), 254)
                val areebaComposables = WalletRouteFactory(scope, controller, 3)
                T.f_2.A(graph, "areebaPayment/{amount}/{orderId}", null, composableLambdaInstance(785299607, true, areebaComposables), 254)
                val valvovikComposables = WalletRouteFactory(scope, controller, 4)
                T.f_2.A(graph, "valvovikPayment/{amount}/{walletKind}", null, composableLambdaInstance(-1028493096, true, valvovikComposables), 254)
                val chatComposables = ComposableRoute(controller, 6)
                T.f_2.A(graph, "chat/{rideId}", null, composableLambdaInstance(1452681497, true, chatComposables), 254)
                val rideDetailComposables = ComposableRoute(controller, 7)
                T.f_2.A(graph, "rides/detail/{rideId}", null, composableLambdaInstance(696935429, true, rideDetailComposables), 254)
                val bookComposables = ComposableRoute(controller, 8)
                T.f_2.A(graph, "logistics/book", null, composableLambdaInstance(-1116857274, true, bookComposables), 254)
                // One StringType is reused for the service, fromShipmentId and rideId arguments.
                val argType = NavType.StringType
                val bookServiceComposables = ComposableRoute(controller, 9)
                // "service" argument with the default builder settings.
                val serviceBuilder = NavArgumentBuilder()
                serviceBuilder.type = argType
                val serviceType = serviceBuilder.type as NavType<*>?
                val serviceArgument =
                    o3.e_2.a(
                        "service",
                        serviceBuilder.build(),
                    )
                // Optional "fromShipmentId" argument.
                val shipmentBuilder = NavArgumentBuilder()
                shipmentBuilder.type = argType
                // nullable plus a null default make the query argument optional, so a path such as
                // logistics/book/x without a query part still matches, with fromShipmentId null.
                shipmentBuilder.nullable = true
                shipmentBuilder.defaultValue = null
                val shipmentType = shipmentBuilder.type as NavType<*>?
                val shipmentArgument =
                    o3.e_2.a(
                        "fromShipmentId",
                        shipmentBuilder.build(),
                    )
                // Unlike the plain "logistics/book" route registered earlier, this one carries an
                // explicit argument list for its service path segment and its query.
                T.f_2.A(
                    graph,
                    "logistics/book/{service}?fromShipmentId={fromShipmentId}",
                    listOf(serviceArgument, shipmentArgument),
                    composableLambdaInstance(1364317319, true, bookServiceComposables),
                    252,
                )
                val shippingComposables = ComposableRoute(controller, 10)
                T.f_2.A(graph, "shipping/book", null, composableLambdaInstance(-449475384, true, shippingComposables), 254)
                val liftingComposables = ComposableRoute(controller, 11)
                T.f_2.A(graph, "lifting/book", null, composableLambdaInstance(2031699209, true, liftingComposables), 254)
                val history2Composables = ComposableRoute(controller, 12)
                T.f_2.A(graph, "logistics/history", null, composableLambdaInstance(217906506, true, history2Composables), 254)
                val shipmentDetailComposables = ComposableRoute(controller, 13)
                T.f_2.A(graph, "logistics/detail/{shipmentId}", null, composableLambdaInstance(-1595886197, true, shipmentDetailComposables), 254)
                val trackComposables = ComposableRoute(controller, 15)
                T.f_2.A(graph, "logistics/track/{shipmentId}", null, composableLambdaInstance(885288396, true, trackComposables), 254)
                val airportBookComposables = ComposableRoute(controller, 16)
                T.f_2.A(graph, "airport/book", null, composableLambdaInstance(-928504307, true, airportBookComposables), 254)
                val airportSearchComposables = ComposableRoute(controller, 17)
                T.f_2.A(graph, "airport/search/{rideId}", null, composableLambdaInstance(1552670286, true, airportSearchComposables), 254)
                val tuktukComposables = ComposableRoute(controller, 0)
                T.f_2.A(graph, "tuktuk/book", null, composableLambdaInstance(1631581561, true, tuktukComposables), 254)
                // These casts run only here, so a generic-constructor instance with kind 2 and a
                // mismatched state, store or key fails after the earlier routes are already added
                // to the graph.
                val currentNavController = state as MutableState<*>
                val authViewModel = store as LifecycleCoroutineScope?
                val composeContext = key as Context
                val findDriverComposables =
                    RideRouteContent(controller, currentNavController, authViewModel, scope, composeContext, 0)
                T.f_2.A(graph, "findDriver", null, composableLambdaInstance(844128354, true, findDriverComposables), 254)
                val activeRideComposables =
                    RideRouteContent(controller, currentNavController, authViewModel, scope, composeContext, 1)
                T.f_2.A(graph, "activeRide", null, composableLambdaInstance(170061569, true, activeRideComposables), 254)
                val paymentConfirmationComposables = RideMapContent(controller, currentNavController)
                T.f_2.A(graph, "paymentConfirmation", null, composableLambdaInstance(-504005216, true, paymentConfirmationComposables), 254)
                // The rating route gets a rideId string argument and the shared
                // LoadingLambdas.content lambda, rather than a new instance built from the
                // controller.
                val rideIdBuilder = NavArgumentBuilder()
                rideIdBuilder.type = argType
                val rideIdType = rideIdBuilder.type as NavType<*>?
                T.f_2.A(
                    graph,
                    "rating/{rideId}",
                    listOf(
                        o3.e_2.a(
                            "rideId",
                            rideIdBuilder.build(),
                        ),
                    ),
                    LoadingLambdas.content,
                    252,
                )
                Unit
            }
            3 -> {
                val navController = state as NavHostController
                // The reason may be null; the default text is applied only to the local cancelled
                // copy.
                val reason = arg as String?
                val ride = target as Ride
                // A ride without a driver that is still being matched is cancelled locally right away.
                val isUnassignedOrNoDriver =
                    (ride.driverId?.isBlank() ?: true) &&
                        listOf(RideStatus.pending, RideStatus.requested, RideStatus.searching).contains(ride.status)
                // Captured before any of the coordinator resets below and passed unchanged to
                // CancelRideAction2.
                val rideParams = RideFlowCoordinator.rideParamsFlow.value
                // Built in every case but published only in the assigned-driver branch;
                // cancelledAt is the current time, and a null reason becomes "Passenger
                // cancelled".
                val cancelledRide =
                    ride.copy(
                        status = RideStatus.cancelled,
                        cancelledAt = Date(),
                        cancellationReason = reason ?: "Passenger cancelled",
                        cancelledBy = CancellationSource.passenger,
                    )
                // Example: driverId null or "" with status searching takes the local branch.
                // driverId "d7" with status searching takes the else branch, as does a ride
                // without a driver whose status is outside pending, requested and searching.
                if (isUnassignedOrNoDriver) {
                    val id = ride.id
                    // A blank ride id is stored as null; both timestamps below take the same
                    // currentTimeMillis value.
                    RideFlowCoordinator.trackedRideId = if (id.isBlank()) null else id
                    RideFlowCoordinator.trackedRideIdSetMillis = System.currentTimeMillis()
                    RideFlowCoordinator.rideStartedMillis = RideFlowCoordinator.trackedRideIdSetMillis
                    // Clears the ride parameters, both forms of the active ride and the search
                    // flag before navigating to main.
                    RideFlowCoordinator.rideParamsState.tryEmit(null)
                    RideFlowCoordinator.updateActiveRide(null)
                    RideFlowCoordinator.activeRideState.tryEmit(null)
                    RideFlowCoordinator.clearRideSearchActive()
                    // Any exception from navigate is swallowed, so the cancellation task below is
                    // still launched when navigation fails.
                    try {
                        navController.navigate("main", NavOptionsAction(22))
                    } catch (ignored: Exception) {
                    }
                } else {
                    // With a driver assigned, or a status past the matching stages, the cancelled
                    // copy replaces the active ride and no navigation happens here.
                    RideFlowCoordinator.updateActiveRide(cancelledRide)
                }
                // A null lifecycle scope falls back to the scope field.
                val lifecycleScope = store as LifecycleCoroutineScope?
                val launchScope = lifecycleScope ?: scope
                val localContext = key as Context
                // CancelRideAction2 receives the original ride rather than the cancelled copy, the
                // raw reason (which can still be null), the branch flag and the parameters
                // captured earlier.
                G7.O_2.n(
                    launchScope,
                    null,
                    null,
                    CancelRideAction2(isUnassignedOrNoDriver, ride, reason, rideParams, localContext, null),
                    3,
                )
                Unit
            }
            else -> {
                // arg must be a SavedLocation; this branch serves kind 4 and any other unhandled
                // kind.
                val location = arg as SavedLocation
                val context = key as String?
                when (context) {
                    // Without a user id nothing happens, and the list keeps the location.
                    null -> Unit
                    else -> {
                        val locations = state as MutableState<List<SavedLocation>>
                        // Removes every entry whose id equals the location's id; a location that
                        // is not in the list leaves it unchanged. The filtered list is not written
                        // to locations here; it goes to FetchItemsTask together with the state.
                        val readOnly = locations.value.filter { it.id != location.id }
                        val localToken = target as UserRepository
                        val user = store as MutableState<*>
                        G7.O_2.n(
                            scope,
                            null,
                            null,
                            FetchItemsTask(localToken, context, readOnly, locations, user, null),
                            3,
                        )
                        Unit
                    }
                }
            }
        }
}
