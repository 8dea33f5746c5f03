package app.passenger.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.PrecisionManufacturing
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Wallet
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.firebase.FirestoreProvider
import app.passenger.theme.LocalPassengerPalette
import app.passenger.theme.PassengerThemeDefaults
import app.ride.AioServiceVisibilitySnapshot
import app.ride.FirestoreResultListener
import app.ride.RideRepository
import app.ride.UserRepository
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride
import com.seltetix.core.models.SavedLocation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.toptaxi.passenger.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The aio tab (MultiLambda's tab graph gives it the route opener [onNavigate] and the tabs'
 * [tabNav]). Its first-commit list is RideLazyListContent; this is the body that holds what the
 * list reads (declared nowhere): the search (its field, query and results over the aio's services
 * and sections), the user's city (which services the city shows, the where-to card's start) and
 * the tiles (the intercity tab, RouteNavigationAction 23 to 28). A result or the where-to card
 * opens the home tab, a tab or a route of the app's graph, as ResetSearchAction2 chooses.
 */
class AioComposable(private val onNavigate: Function1<*, *>, private val tabNav: NavHostController) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /** The form the tab graph builds (MultiLambda kind 6 holds its captures untyped). */
    constructor(onNavigate: Any?, tabNav: Any?) : this(onNavigate as Function1<*, *>, tabNav as NavHostController)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = composer.content {
        AioScreen(onNavigate as (Any?) -> Any?, tabNav)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun AioScreen(onNavigate: (Any?) -> Any?, tabNav: NavHostController) {
    val palette = LocalPassengerPalette.current
    val colors = PassengerThemeDefaults.LocalPalette.current
    val query = remember { mutableStateOf("") }
    val resultsVisible = remember { mutableStateOf(false) }
    val focus = LocalFocusManager.current
    val visibility: MutableState<Any?> = remember { mutableStateOf(AioServiceVisibilitySnapshot(true, emptyMap(), emptyMap(), false)) }
    val city = remember { mutableStateOf("") }
    val savedPlaces = remember { mutableStateOf<List<SavedLocation>>(emptyList()) }
    val recentPlaces = remember { mutableStateOf<List<PlaceResult>>(emptyList()) }
    LaunchedEffect(Unit) { aioServiceVisibility().collect { visibility.value = it } }
    LaunchedEffect(Unit) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return@LaunchedEffect
        UserRepository().documentFlow(uid).collect {
            city.value = it?.city.orEmpty()
            savedPlaces.value = it?.savedLocations.orEmpty()
        }
    }
    LaunchedEffect(Unit) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return@LaunchedEffect
        recentPlaces.value = runCatching { RideRepository().getRecentRidesSnapshot(uid) }.getOrDefault(emptyList()).recentDropPlaces()
    }
    val openTab = NavigationRouteCallback(tabNav, 0)
    // A place of the where-to card (a saved one through onHome, a recent one through onTab) opens
    // the home with it as the drop-off.
    val openPlace = { place: LocationListItem -> if (prefillDrop(place)) openTab("home") }
    val onHome: (Any?, Any?) -> Any? = { value, _ -> if (value is LocationListItem) openPlace(value) else openTab("home") }
    val onTab: (Any?) -> Any? = { if (it is LocationListItem) openPlace(it) else openTab(it) }
    val shown = visibility.value as AioServiceVisibilitySnapshot
    val services = listOf(
        AioServiceItem("taxi", stringResource(R.string.passenger_ride_tab_taxi), "", R.drawable.caricon, palette.primary, "home", true, "taxi"),
        AioServiceItem("pickup", stringResource(R.string.passenger_service_pickup), "", R.drawable.pickup, palette.primary, "home", true, "pickup"),
        AioServiceItem("intercity", stringResource(R.string.passenger_service_intercity), "", R.drawable.caricon, palette.primary, "intercity", true, null),
        AioServiceItem("kia", stringResource(R.string.passenger_ride_tab_kia), "", R.drawable.kia, palette.primary, "logistics/book/kia", false, null),
        AioServiceItem("crane", stringResource(R.string.passenger_service_lifting), "", R.drawable.crane_tow, palette.primary, "logistics/book/crane", false, null),
    ).filter { shown.isServiceVisible(city.value, it.id) }
    val sections = listOf(
        AioSectionItem("history", stringResource(R.string.passenger_history_title), "", Icons.Filled.History, "history", true),
        AioSectionItem("wallet", stringResource(R.string.passenger_wallet_title), "", Icons.Filled.Wallet, "wallet", true),
        AioSectionItem("profile", stringResource(R.string.passenger_tab_profile), "", Icons.Filled.Person, "profile", true),
        AioSectionItem("notifications", stringResource(R.string.passenger_menu_notifications), "", Icons.Filled.Notifications, "notifications"),
        AioSectionItem("conversations", stringResource(R.string.passenger_conversations_title), "", Icons.Filled.Forum, "conversations"),
        AioSectionItem("offers", stringResource(R.string.passenger_aio_offers_shortcut), "", Icons.Filled.LocalOffer, "offers"),
    )
    val text = query.value.trim()
    val results = services.map { AioSearchResult(it.id, it.id, it.label, it.subtitle, it.color, it.route, it.opensInTab, it.preferredRideKeyword, it.iconRes) } +
        sections.map { AioSearchResult(it.id, null, it.title, it.subtitle, palette.primary, it.route, it.opensInTab, icon = it.icon) }
    val matching = results.filter { it.title.contains(text, ignoreCase = true) || it.subtitle.contains(text, ignoreCase = true) }
    val serviceTiles = listOf(
        AioRedesignTile("intercity", stringResource(R.string.passenger_service_intercity), "", Icons.Filled.Route, palette.primary, { openTab("intercity") }, null, null),
        AioRedesignTile("kia", stringResource(R.string.passenger_ride_tab_kia), "", Icons.Filled.LocalShipping, palette.primary, RouteNavigationAction(23, onNavigate)::invoke, null, null),
        AioRedesignTile("crane", stringResource(R.string.passenger_service_lifting), "", Icons.Filled.PrecisionManufacturing, palette.primary, RouteNavigationAction(24, onNavigate)::invoke, null, null),
    ).filter { shown.isServiceVisible(city.value, it.id) }
    val tiles = serviceTiles + listOf(
        AioRedesignTile("wallet", stringResource(R.string.passenger_menu_payment_methods), "", Icons.Filled.Wallet, palette.accent, RouteNavigationAction(25, onNavigate)::invoke, null, null),
        AioRedesignTile("notifications", stringResource(R.string.passenger_menu_notifications), "", Icons.Filled.Notifications, palette.primary, RouteNavigationAction(26, onNavigate)::invoke, null, null),
        AioRedesignTile("conversations", stringResource(R.string.passenger_conversations_title), "", Icons.Filled.Forum, palette.accent, RouteNavigationAction(27, onNavigate)::invoke, null, null),
        AioRedesignTile("offers", stringResource(R.string.passenger_aio_offers_shortcut), "", Icons.Filled.LocalOffer, palette.success, RouteNavigationAction(28, onNavigate)::invoke, null, null),
    )
    Column(Modifier.fillMaxSize().background(palette.background).statusBarsPadding()) {
        OutlinedTextField(
            value = query.value,
            onValueChange = {
                query.value = it
                resultsVisible.value = true
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp).onFocusChanged { if (it.isFocused) resultsVisible.value = true },
            placeholder = { Text(stringResource(R.string.p18_aio_search_placeholder)) },
            leadingIcon = { Icon(Icons.Filled.Search, null) },
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
        )
        val list = RideLazyListContent(
            resultsVisible.value, query.value, matching, city.value, tiles, query, focus, resultsVisible,
            colors.textPrimary, colors.card, colors.textSecondary,
            onHome as kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
            onTab as kotlin.jvm.functions.Function1<Any?, Any?>,
            onNavigate as kotlin.jvm.functions.Function1<Any?, Any?>,
            visibility, city.value, whereToPlaces(savedPlaces.value, recentPlaces.value), SummaryState(RouteNavigationAction(13, onNavigate)::invoke),
        )
        LazyColumn(Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            list.invoke(this)
        }
    }
}

/**
 * The where-to card's places: the saved ones, the recent rides' drop-offs not saved already, and
 * the add-home / add-work rows while the user has no such place (LocationItemContent's work icons).
 */
internal fun whereToPlaces(saved: List<SavedLocation>, recent: List<PlaceResult>): List<LocationListItem> {
    val savedAddresses = saved.mapNotNull { it.location?.address }.toSet()
    return saved.map(::SavedLocationHolder) + recent.filter { it.address !in savedAddresses }.map(::AddressHolder) +
        listOfNotNull(
            AddPlaceItem(true).takeIf { saved.none { it.icon == "home" || it.icon == "house.fill" } },
            AddPlaceItem(false).takeIf { saved.none { it.icon == "work" || it.icon == "briefcase.fill" } },
        )
}

/** The last three distinct drop-offs of the user's rides, newest first. */
internal fun List<Ride>.recentDropPlaces(): List<PlaceResult> =
    map { it.dropLocation }.filter { it.address.isNotBlank() }.distinctBy { it.address }.take(3)
        .map { PlaceResult("", "", it.address, it.coordinate.latitude, it.coordinate.longitude) }

/**
 * Hands a picked place to the home as its drop-off (RideFlowCoordinator's route prefill, the
 * pickup left unset as zeros); false for a place without a point, which the home can't take.
 */
internal fun prefillDrop(place: LocationListItem): Boolean {
    val (address, point) = when (place) {
        is SavedLocationHolder -> (place.place.location?.address?.ifBlank { null } ?: place.place.title) to place.place.location?.coordinate
        is AddressHolder -> place.address.address to Coordinate(place.address.latitude, place.address.longitude)
        is AddPlaceItem -> return false
    }
    if (point == null) return false
    RideFlowCoordinator.emitRideEvent(RoutePrefill(0.0, 0.0, "", point.latitude, point.longitude, address))
    return true
}

/** Which services the aio shows in which city (app_config/aio_services, as FirestoreResultListener's kind 1 reads it; guess: the document the aio's other config flow reads). */
private fun aioServiceVisibility() = callbackFlow<Any?> {
    val registration = FirestoreProvider.firestore().collection("app_config").document("aio_services")
        .addSnapshotListener(FirestoreResultListener<DocumentSnapshot>(this, 1))
    awaitClose { registration.remove() }
}.filterIsInstance<AioServiceVisibilitySnapshot>()
