package maps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.passenger.theme.PassengerThemeDefaults
import app.passenger.ui2.FetchAddressLambda
import app.passenger.ui2.PlaceResult
import app.passenger.ui2.RideFlowCoordinator
import app.passenger.ui.ExternalLocationBookingDraft
import app.passenger.ui.ExternalLocationIntake
import app.passenger.ui2.ReverseGeocodeLambda
import app.passenger.ui2.RideStateUpdateLambda
import app.passenger.ui2.RideKind
import app.passenger.ui2.RideStep
import app.passenger.ui2.RouteNavigationAction
import app.passenger.ui2.ThemeKeys
import app.places.Geocoder2
import app.places.PlacesClient
import app.places.RouteClient
import app.places.RouteRequestLambda
import app.ride.PricingConfigRepository
import app.ride.PromoRepository
import app.ride.UserRepository
import app.ride2.BookingScreen
import app.ride2.GeoUtils
import app.ride2.IraqiCityLookup
import app.ride2.LocationStepAction
import app.passenger.theme.LocalPassengerPalette
import app.ride2.BookingOptionsSheet
import app.ride2.RideMapScreen
import app.ride2.RoundTripSheet
import app.ride2.StopType
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Promo
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import app.passenger.ui2.pickup
import app.passenger.ui2.dropoff

/**
 * The map screens and map helpers the screens call as MapUtils.X (static from Java, with the
 * composer and flags). Its other import names (app.maps, app.ridelayout, RideLayout, T0, ...) are
 * typealiases of this object.
 */
object MapUtils {
    /** A navigation app in a list, as ScreenContentRouter 3 restarts it: its name. */
    @JvmStatic
    @Composable
    fun navigationContent(host: navigation.NavigationHost) = app.passenger.ui2.SectionHeadingText(host.name)

    /** Edit profile (MapScreen), as ComposableDispatcher kind 10 restarts it */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun renderMap(onBack: () -> Unit) = MapScreen(onBack)

    /** The driver search's source when none is stored: the selected ride type's kind, else the first available type's. */
    fun defaultDriverSearchSource(rideTypes: List<com.seltetix.core.models.RideType>, selected: com.seltetix.core.models.RideType?): app.passenger.ui2.RideKind? =
        (selected ?: rideTypes.firstOrNull())?.let { app.services.rideKindOf(it) }

    /** Sets a flag (MultiLambda kind 3: a voice search's transcript submits the search). */
    @JvmStatic
    fun updateState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Reads a flag (RideActionTask kind 2: whether topbox is enabled). */
    @JvmStatic
    fun readBoolean(state: MutableState<*>): Boolean = state.value as Boolean

    /** Sets a flag (InputActionHandler kind 1). */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Sets a loading flag (RequestResultHandler clears it when a place result is picked). */
    @JvmStatic
    fun setLoading(state: MutableState<Boolean>, loading: Boolean) {
        state.value = loading
    }

    /**
     * Whether a picked point needs no new address lookup (RideRequestHandler's map pick): it is
     * the point last resolved and an address for it is already held.
     */
    @JvmStatic
    fun isSameLocation(last: LatLng?, point: LatLng, address: String?): Boolean =
        last != null && last == point && !address.isNullOrBlank()

    /** The ride chat (chat/{rideId}, ComposableRoute kind 6). */
    @JvmStatic
    @Composable
    fun RideMapScreen(rideId: String, onBack: () -> Unit) = app.passenger.ui2.RideChatScreen(rideId, onBack)

    /** Edit profile (profile/edit), which the graph's ScreenRoute 10 calls under this name. */
    @JvmStatic
    @Composable
    fun MapScreen(onFinished: () -> Unit) = app.passenger.ui2.ProfileEditScreen(onFinished)

    /** The ride routes' frame (findDriver and activeRide, RideRouteContent): the ride's content over the whole screen. */
    @JvmStatic
    @Composable
    fun contentContainer(content: androidx.compose.runtime.internal.ComposableLambda) = Box(Modifier.fillMaxSize()) { content.invoke(androidx.compose.runtime.currentComposer, 0) }

    /**
     * A ride route with no ride (RideRouteContent): guess: it starts DelayedRouteCheck, which sends
     * the passenger to main when still no ride is on.
     */
    @JvmStatic
    @Composable
    fun noRideContent(navController: androidx.navigation.NavHostController) = LaunchedEffect(navController) { app.passenger.ui2.DelayedRouteCheck(navController).run() }

    /** The same frame under the name RideMapContent (paymentConfirmation) calls. */
    @JvmStatic
    @Composable
    fun MapContainer(content: androidx.compose.runtime.internal.ComposableLambda) = contentContainer(content)

    /** The same no-ride content under the name RideMapContent (paymentConfirmation) calls. */
    @JvmStatic
    @Composable
    fun MapEmptyState(navController: androidx.navigation.NavHostController) = noRideContent(navController)


    /**
     * The home tab. The first commit holds its content (RideMapScreen: the map, the top bar, the
     * cards and sheets) and its effects (BookingScreen: location, search, route, pricing) but not
     * the body that holds their state: this is that body. [onOpenChat] opens a ride's chat,
     * [onOpenAio] the aio tab and [onNavigate] any route of the app's graph; [isIntercity] opens
     * it for an intercity trip.
     */
    @JvmStatic
    @Composable
    fun MapScreen(onOpenChat: (String) -> Unit, onOpenAio: () -> Unit, onNavigate: (String) -> Unit, isIntercity: Boolean) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val colors = PassengerThemeDefaults.LocalPalette.current
        val userId = FirebaseAuth.getInstance().currentUser?.uid
        val userRepo = remember { UserRepository() }
        val promoRepo = remember { PromoRepository() }
        val pricingRepo = remember { PricingConfigRepository() }
        val geocoder = remember { Geocoder2(mapsApiKey(context)) }
        val placesClient = remember { PlacesClient(mapsApiKey(context)) }
        val routeClient = remember { RouteClient(mapsApiKey(context)) }
        val locationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
        val searchLanguage = remember(ThemeKeys.arabicKey.value) { mutableStateOf<Any?>(ThemeKeys.arabicKey.value) }

        val hasPermission = remember { mutableStateOf(hasLocationPermission(context)) }
        val userLatLng = remember { mutableStateOf<LatLng?>(null) }
        val pickup = remember { mutableStateOf<LatLng?>(null) }
        val pickupAddress = remember { mutableStateOf("") }
        val stop = remember { mutableStateOf<LatLng?>(null) }
        val stopAddress = remember { mutableStateOf("") }
        val drop = remember { mutableStateOf<LatLng?>(null) }
        val dropAddress = remember { mutableStateOf("") }
        val bookingStep = remember { mutableStateOf(RideStep.SELECT_PICKUP) }
        val pickMode = remember { mutableStateOf(StopType.PICKUP) }
        val isPinMode = remember { mutableStateOf(false) }
        val pendingPin = remember { mutableStateOf<LatLng?>(null) }
        val pendingAddress = remember { mutableStateOf<String?>("") }
        val isLocating = remember { mutableStateOf(false) }
        val lastCenter = remember { mutableStateOf<LatLng?>(null) }
        val lookupJob = remember { mutableStateOf<Job?>(null) }
        val searchText = remember { mutableStateOf("") }
        val searchResults = remember { mutableStateOf<List<PlaceResult>>(emptyList()) }
        val showSearchBox = remember { mutableStateOf(false) }
        val resultsOpen = remember { mutableStateOf(false) }
        val searchDialog = remember { mutableStateOf(false) }
        val resetting = remember { mutableStateOf(false) }
        val locked = remember { mutableStateOf(false) }
        val showSelectRide = remember { mutableStateOf(false) }
        val showIntercitySheet = remember { mutableStateOf(false) }
        val routePoints = remember { mutableStateOf<List<LatLng>>(emptyList()) }
        val routeGeometry = remember { mutableStateOf<Any?>(null) }
        val routeDistanceKm = remember { mutableStateOf<Double?>(null) }
        val routeDurationMinutes = remember { mutableStateOf<Int?>(null) }
        val lastRouteKey = remember { mutableStateOf("") }
        val currentUser = remember { mutableStateOf<User?>(null) }
        val paymentMethods = remember { mutableStateOf<List<Any>>(emptyList()) }
        val savedLocations = remember { mutableStateOf<List<Any>>(emptyList()) }
        val selectedPayment = remember { mutableStateOf<PaymentMethod?>(null) }
        val paymentType = remember { mutableStateOf(PaymentType.cash) }
        val promos = remember { mutableStateOf<List<Any>>(emptyList()) }
        val appliedPromo = remember { mutableStateOf<Promo?>(null) }
        val taxiConfig = remember { mutableStateOf<TaxiPricingConfig?>(null) }
        val intercityConfig = remember { mutableStateOf<Any?>(null) }
        val rideTypes = remember { mutableStateOf<List<RideType>>(emptyList()) }
        val selectedRideType = remember { mutableStateOf<RideType?>(null) }
        val selectedService = remember { mutableStateOf<RideKind?>(RideKind.TAXI) }
        val roundTrip = remember { mutableStateOf(false) }
        val note = remember { mutableStateOf("") }
        val promoCode = remember { mutableStateOf("") }
        val showOptions = remember { mutableStateOf(false) }
        val showSchedule = remember { mutableStateOf(false) }
        val showDrawer = remember { mutableStateOf(false) }
        val showPromo = remember { mutableStateOf(false) }
        val serviceSheet = remember { mutableStateOf<Boolean?>(false) }
        val cameraFollow = remember { mutableStateOf<Boolean?>(false) }
        val routeVisible = remember { mutableStateOf<Boolean?>(false) }
        val notificationsAsked = remember { mutableStateOf(false) }
        val locatingText = stringResource(R.string.passenger_location_loading)
        // What a shared location's draft resets besides the points (RideStateUpdateLambda).
        val draft = remember { mutableStateOf<ExternalLocationBookingDraft?>(null) }
        val fareEstimate = remember { mutableStateOf<Double?>(null) }
        val driverInfo = remember { mutableStateOf<Any?>(null) }
        val suggestions = remember { mutableStateOf<List<Any>>(emptyList()) }
        val vehicleInfo = remember { mutableStateOf<Any?>(null) }
        val selectedCar = remember { mutableStateOf<Any?>(null) }
        val carTypeText = remember { mutableStateOf("") }
        val markerVisible = remember { mutableStateOf(false) }
        val stops = remember { mutableStateOf<List<Any>>(emptyList()) }
        val mapUpdating = remember { mutableStateOf(false) }
        val routeChoice = remember { mutableStateOf<Any?>(null) }
        val pendingDraft = ExternalLocationIntake.bookingDraftFlow.collectAsState()

        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            hasPermission.value = hasLocationPermission(context)
        }
        val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
        val voiceLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
                searchText.value = it
                showSearchBox.value = true
            }
        }
        val requestLocation = {
            GeoUtils.requestCurrentLocation(context, locationClient, hasPermission.value) { point ->
                if (point != null) userLatLng.value = point
            }
        }
        // The point under the pin, named by its reverse-geocoded address (ReverseGeocodeLambda).
        val setPending = { point: LatLng ->
            pendingPin.value = point
            lastCenter.value = point
            isLocating.value = true
            lookupJob.value?.cancel()
            lookupJob.value = scope.launch(
                block = ReverseGeocodeLambda(
                    point, String.format(Locale.US, "%.5f, %.5f", point.latitude, point.longitude), ThemeKeys.arabicKey,
                    geocoder, pendingAddress, pendingPin, isLocating,
                )
            )
        }
        // The trip's review shows the ride types, or in the intercity tab the intercity sheet.
        val showTrip = { shown: Boolean -> if (isIntercity) showIntercitySheet.value = shown else showSelectRide.value = shown }
        // A confirmed pickup goes on to the drop; a confirmed drop or stop to the trip's review,
        // as LocationStepAction moves the steps for a picked place.
        val onPointConfirmed = {
            if (pickMode.value == StopType.PICKUP && drop.value == null) {
                bookingStep.value = RideStep.SELECT_DROP
            } else {
                bookingStep.value = RideStep.REVIEW_TRIP
                showTrip(true)
                showSearchBox.value = false
            }
            pickMode.value = StopType.DROP
        }
        // A chosen search result (or the search dialog's text) fills the point being picked.
        val onSuggestionPick = { item: Any? ->
            searchResults.value = emptyList()
            if (item is String) {
                searchText.value = item
                showSearchBox.value = true
            } else if (item is PlaceResult) {
                scope.launch {
                    val place = if (item.latitude == 0.0 && item.longitude == 0.0) {
                        runCatching { placesClient.fetchPlaceDetails(item.placeId, ThemeKeys.arabicKey.value) }.getOrNull()
                    } else item
                    if (place != null) {
                        LocationStepAction(
                            LatLng(place.latitude, place.longitude), pickMode.value, { pickup.value = it as LatLng? },
                            { pickupAddress.value = it as String }, place.name.ifBlank { place.address }, { pickMode.value = it as StopType },
                            { bookingStep.value = it as RideStep }, { isPinMode.value = it == true; showSearchBox.value = it == true },
                            { pendingPin.value = it as LatLng? },
                            { searchText.value = it as String }, { stop.value = it as LatLng? }, { stopAddress.value = it as String },
                            roundTrip.value, { showTrip(it == true) }, { showTrip(it == true) },
                            { roundTrip.value = it == true }, { drop.value = it as LatLng? }, { dropAddress.value = it as String },
                            context.getString(R.string.parity18f_pickup_point), context.getString(R.string.parity18f_stop_point),
                            mutableStateOf(true), context.getString(R.string.parity18f_dropoff_point),
                        ).invoke()
                    }
                }
            }
            Unit
        }

        // A shared location handed to the taxi booking puts its point on the home screen.
        LaunchedEffect(pendingDraft.value) {
            draft.value = pendingDraft.value
            RideStateUpdateLambda(
                context, draft, pickup, pickupAddress, drop, dropAddress, fareEstimate, promoCode, driverInfo, note, suggestions,
                vehicleInfo, selectedCar, carTypeText, routeGeometry, bookingStep, pickMode, isPinMode, showSearchBox, markerVisible,
                lastCenter, searchText, stops, routeChoice, mapUpdating,
            ).invoke(this)
        }
        // A route handed to the home (RideFlowCoordinator's prefill: a place of the aio's where-to
        // card, a ride to book again) fills its points as ResetBookingStateLambda does, a pickup of
        // zeros left as it is; with both points set the trip's review shows.
        val prefill = RideFlowCoordinator.rideEventState.collectAsState()
        LaunchedEffect(prefill.value) {
            val route = prefill.value ?: return@LaunchedEffect
            if (route.pickupLat != 0.0 || route.pickupLon != 0.0) {
                pickup.value = LatLng(route.pickupLat, route.pickupLon)
                pickupAddress.value = route.pickupAddress
            }
            drop.value = LatLng(route.dropLat, route.dropLon)
            dropAddress.value = route.dropAddress
            pickMode.value = StopType.PICKUP
            if (pickup.value != null) {
                bookingStep.value = RideStep.REVIEW_TRIP
                showTrip(true)
            }
            RideFlowCoordinator.rideEventState.tryEmit(null)
        }
        LaunchedEffect(hasPermission.value) {
            if (!hasPermission.value) {
                permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
            requestLocation()
        }
        // Entering pin mode puts the pin where the camera is: the point being picked when it is
        // set, else the last centre, else (for the pickup) the device's position.
        LaunchedEffect(isPinMode.value, pickMode.value, userLatLng.value) {
            if (!isPinMode.value || pendingPin.value != null) return@LaunchedEffect
            val start = when (pickMode.value) {
                StopType.PICKUP -> pickup.value ?: userLatLng.value
                StopType.DROP -> drop.value ?: lastCenter.value
                StopType.STOP -> stop.value ?: lastCenter.value
            }
            if (start != null) setPending(start)
        }

        // The booking half of the body: the chosen type's fare and the ride request (app.ride2).
        val booking = app.ride2.rememberHomeBooking(
            userId, currentUser.value, pickup.value, pickupAddress.value, drop.value, dropAddress.value, stop.value, stopAddress.value,
            selectedRideType.value, selectedService.value, taxiConfig.value, routeDistanceKm.value, routeDurationMinutes.value,
            roundTrip.value, selectedPayment.value, paymentType.value, appliedPromo.value, onNavigate,
        )

        BookingScreen(
            context = context,
            userId = userId,
            userRepo = userRepo,
            promoRepo = promoRepo,
            pricingRepo = pricingRepo,
            isIntercityMode = isIntercity,
            shouldRequestNotifications = notificationsAsked.value,
            requestNotificationPermissionIfNeeded = {
                notificationsAsked.value = true
                if (android.os.Build.VERSION.SDK_INT >= 33 &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                ) notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            },
            isLocationEnabled = isLocationEnabled(context),
            hasLocationPermission = hasPermission.value,
            selectedServiceKey = selectedService.value?.name?.lowercase(Locale.ROOT),
            mapState = null,
            pickupLatLng = pickup.value,
            destinationLatLng = drop.value,
            stopLatLng = stop.value,
            userLatLng = userLatLng.value,
            mapCenterLatLng = pendingPin.value,
            languageCode = ThemeKeys.arabicKey.value,
            pickupCity = pickup.value?.let { IraqiCityLookup.nearestCitySlug(it.latitude, it.longitude) } ?: currentUser.value?.city.orEmpty(),
            selectedService = selectedService.value,
            selectedRideType = selectedRideType.value,
            bookingStep = bookingStep.value,
            pickMode = pickMode.value,
            searchText = searchText.value,
            isPinMode = isPinMode.value,
            showSearchBox = showSearchBox.value,
            placesAutocomplete = { query, _ -> FetchAddressLambda(placesClient, searchLanguage, 0).invoke(query, pendingPin.value ?: userLatLng.value) },
            placesTextSearch = { query, _ -> FetchAddressLambda(placesClient, searchLanguage, 1).invoke(query, pendingPin.value ?: userLatLng.value) },
            calculateRoute = { start, end, via -> coroutineScope { RouteRequestLambda(routeClient, start, end, listOfNotNull(via)).invoke(this) } },
            onCurrentUserChange = { currentUser.value = it as User? },
            onPaymentMethodsChange = { paymentMethods.value = it },
            onSavedLocationsChange = { savedLocations.value = it },
            onSelectedPaymentInit = { methods ->
                val list = (methods as List<*>).filterIsInstance<PaymentMethod>()
                selectedPayment.value = list.firstOrNull { it.isDefault } ?: list.firstOrNull()
                selectedPayment.value?.let { paymentType.value = it.type }
            },
            onPromosChange = { promos.value = it },
            onTaxiConfigChange = { taxiConfig.value = it },
            onIntercityConfigChange = { intercityConfig.value = it },
            onRideTypesChange = { rideTypes.value = it },
            onSelectedRideTypeChange = { selectedRideType.value = it },
            onShowSelectRideChange = { showSelectRide.value = it },
            onShowIntercitySheetChange = { showIntercitySheet.value = it },
            onPickupLatLngChange = { pickup.value = it },
            onPendingPinLatLngChange = { pendingPin.value = it },
            onPendingPinAddressChange = { pendingAddress.value = it },
            onBookingStepChange = { bookingStep.value = it },
            onIsPinModeChange = { isPinMode.value = it },
            onShowSearchBoxChange = { showSearchBox.value = it },
            onPickModeChange = { pickMode.value = it },
            onSearchResultsChange = { results ->
                searchResults.value = results
                if (results.isNotEmpty() && searchText.value.isNotBlank()) resultsOpen.value = true
            },
            onRoutePointsChange = { routePoints.value = it },
            onRouteUpdate = { routeGeometry.value = it },
            onRouteDistanceKmChange = { routeDistanceKm.value = it },
            onRouteDurationMinutesChange = { routeDurationMinutes.value = it },
            lastRouteKey = lastRouteKey.value,
            onLastRouteKeyChange = { lastRouteKey.value = it },
            taxiConfig = taxiConfig.value,
            onRequestLocationPermission = {
                permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            },
        )

        Box(Modifier.fillMaxSize().padding(bottom = 96.dp)) {
            RideMapScreen(
                pickupLatLng = pickup.value,
                stopLatLng = stop.value,
                dropoffLatLng = drop.value,
                currentLatLng = pendingPin.value,
                destinationLatLng = userLatLng.value,
                isRideActive = isPinMode.value,
                actionType = bookingStep.value,
                stopType = pickMode.value,
                isSearching = showSearchBox.value,
                markers = routePoints.value,
                waypoints = listOfNotNull(stop.value),
                extraMarkers = emptyList(),
                onPickupSelected = { showSearchBox.value = it == true },
                onDestinationChanged = { point -> if (isPinMode.value && point is LatLng) setPending(point) },
                onMarkerClick = { point -> if (isPinMode.value && point is LatLng) setPending(point) },
                isExpanded = false,
                isMapLocked = showSelectRide.value && !isPinMode.value && pickup.value != null && drop.value != null,
                showsMapSection = false,
                showBottomSheet = showPromo.value,
                onRideOptionSelected = { showPromo.value = it == true },
                colors = colors,
                showDrawer = showDrawer.value,
                onDrawerDismiss = { showDrawer.value = it == true },
                pickupAddress = pendingAddress.value.orEmpty(),
                currentAddress = locatingText,
                destinationAddress = searchText.value,
                onPlaceSelected = { text ->
                    searchText.value = (text as String?).orEmpty()
                    if (searchText.value.isNotEmpty()) showSearchBox.value = true
                },
                onConfirm = { resultsOpen.value = false },
                isVisibleSheet = showSearchBox.value,
                isEnabled = true,
                promoCode = stringResource(
                    if (pickMode.value == StopType.PICKUP) R.string.passenger_tuktuk_pickup_hint else R.string.passenger_tuktuk_dropoff_hint
                ),
                onCallAction = { showDrawer.value = true },
                onAddressSearch = {},
                onServiceSelected = {},
                serviceKey = selectedService.value?.name,
                appContext = context,
                placesClient = voiceLauncher,
                onPickupConfirm = { showSearchBox.value = true },
                onZoneChanged = {},
                serviceOptions = listOf(RideKind.TAXI, RideKind.TUKTUK, RideKind.KIA, RideKind.LIFTING, RideKind.AIRPORT),
                onOptionsChanged = { kind ->
                    when (kind) {
                        RideKind.TUKTUK -> onNavigate("tuktuk/book")
                        RideKind.AIRPORT -> onNavigate("airport/book")
                        RideKind.KIA -> RouteNavigationAction(23, onNavigate).invoke()
                        RideKind.CRANE -> RouteNavigationAction(24, onNavigate).invoke()
                        else -> selectedService.value = kind as RideKind?
                    }
                },
                isLoadingRoute = serviceSheet.value == true,
                showPlaceholder = false,
                isScheduled = false,
                pickupLabel = pickupAddress.value,
                dropoffLabel = dropAddress.value,
                driverName = stopAddress.value,
                estimatedPrice = selectedRideType.value?.let(booking.fareFor),
                etaMinutes = routeDurationMinutes.value,
                bottomPadding = 0f,
                rideOptions = rideTypes.value,
                rideType = selectedRideType.value ?: RideType(),
                serviceType = selectedService.value,
                onFareClick = { if (it is Boolean) showOptions.value = it },
                onTipChanged = { if (it is Boolean) roundTrip.value = it },
                onNoteChanged = { isPinMode.value = it == true },
                onRetry = { requestLocation() },
                onVehicleSelected = { pendingPin.value = it as LatLng? },
                onLocationSearch = { pendingAddress.value = it as String? },
                cameraState = scope,
                onStopRemoved = {
                    when (it) {
                        is RideStep -> bookingStep.value = it
                        is Boolean -> showSchedule.value = it
                        else -> stopAddress.value = (it as String?).orEmpty()
                    }
                },
                onStopAdded = { if (it is StopType) pickMode.value = it else stop.value = it as LatLng? },
                onPaymentSelected = { searchResults.value = emptyList() },
                onMapMoved = { if (it is Boolean) onPointConfirmed() },
                onZoomChanged = {},
                onCameraIdle = {},
                onWaypointEdit = { pickup.value = it as LatLng? },
                onDestinationEdit = { drop.value = it as LatLng? },
                onAnnotationTap = { pickupAddress.value = (it as String?).orEmpty() },
                onRouteTap = { dropAddress.value = (it as String?).orEmpty() },
                pickupState = resultsOpen,
                pendingServiceType = selectedService.value,
                onServiceChange = { selectedService.value = it as RideKind? },
                sheetVisibleState = serviceSheet,
                isLocationLoading = isLocating.value,
                lockedState = locked,
                rating = null,
                isPromoted = false,
                isInstant = true,
                onRateClick = {},
                mapReadyState = resetting,
                onRideStatusChange = { selectedRideType.value = it as RideType? },
                onCancel = booking.requestRide,
                onPaymentChange = { if (it is PaymentType) paymentType.value = it },
                paymentMethods = paymentMethods.value,
                cardLabel = selectedPayment.value?.id,
                cardNumber = selectedPayment.value?.name,
                paymentType = paymentType.value,
                isCashAllowed = roundTrip.value,
                driverPhone = note.value,
                vehiclePlate = promoCode.value,
                isAirportTrip = false,
                fareEstimate = pickup.value?.latitude ?: 0.0,
                distanceKm = pickup.value?.longitude ?: 0.0,
                onMapGesture = { promoCode.value = (it as String?).orEmpty() },
                cameraFollowState = cameraFollow,
                routeState = routeVisible,
                promoText = promoCode.value,
                onPromoApply = { promoCode.value = (it as String?).orEmpty() },
                shareLink = null,
                history = promos.value,
                bottomSheetContent = { promo, _ -> appliedPromo.value = promo as Promo? },
                onDriverSelect = {},
                suggestions = searchResults.value,
                onSuggestionPick = onSuggestionPick,
                searchActiveState = searchDialog,
            ).invoke()
            // The intercity sheet: the trip's cities priced by the intercity configuration; its request
            // (HomeRideActions.requestIntercity, RequestRideAction) stores the intercity ride and opens its search.
            if (isIntercity && showIntercitySheet.value && !isPinMode.value) {
                app.ride2.IntercityTrip(
                    userId, currentUser.value, pickup.value, pickupAddress.value, drop.value, dropAddress.value, routeDistanceKm.value,
                    routeDurationMinutes.value, intercityConfig.value, selectedPayment.value, paymentType.value, onNavigate,
                    Modifier.align(androidx.compose.ui.Alignment.BottomCenter),
                )
            }
            // The booking form's trip options (RideFormPanel's options flag): round trip, and a
            // stop searched for as the drop-off is (RoundTripSheet's add-stop row, openAddStop).
            if (showOptions.value) {
                BookingOptionsSheet(showOptions) {
                    RoundTripSheet(
                        LocalPassengerPalette.current, { roundTrip.value = it }, roundTrip.value, { showOptions.value = it },
                        { if (it) pickMode.value = StopType.STOP }, { if (it) showSearchBox.value = true }, {}, { searchText.value = "" }, {},
                        { searchText.value = it }, { resultsOpen.value = it }, { isPinMode.value = it }, {}, {}, {}, {}, null, {}, {},
                        remember { mutableStateOf(false) },
                    )
                }
            }
        }
    }

    /** The app's map style, which every map of the app loads. */
    const val MAP_STYLE = "asset://mapstyles/TaxiMapLight.json"

    /** A point as the map holders' state keys write it ("null" for none). */
    @JvmStatic
    fun latLngText(point: LatLng?): String = if (point == null) "null" else coordText(point.latitude) + "," + coordText(point.longitude)

    /** One coordinate as the state keys write it (five decimals, a dot whatever the locale). */
    @JvmStatic
    fun coordText(value: Double): String = app.passenger.ui2.formatCoord(5, value)

    /** The camera move to [position]. */
    @JvmStatic
    fun cameraUpdateFor(position: org.maplibre.android.camera.CameraPosition): org.maplibre.android.camera.CameraUpdate =
        org.maplibre.android.camera.CameraUpdateFactory.newCameraPosition(position)

    /**
     * The tracking map's setup once its map is ready (MapBoundsCallback): it loads the app's style,
     * whose callback (MapStyleCallback's tracking kind) resets [holder], draws the pickup, drop,
     * driver and route (RouteMapUpdater, gestures on when [interactive], [fallback] framed when no
     * point is known) and shows the map ([onShown]).
     */
    @JvmStatic
    fun configure(
        holder: app.passenger.ui2.PassengerTrackingMapHolder, context: Context, pickup: LatLng?, drop: LatLng?, driver: LatLng?,
        interactive: Boolean, fallback: LatLng, routeColor: Int, pickupColor: Int, dropColor: Int, onShown: Function0<*>,
    ) {
        val draw = app.passenger.ui2.RouteMapUpdater(holder, pickup, drop, driver, fallback, routeColor, interactive, context, pickupColor, dropColor)
        holder.map.setStyle(org.maplibre.android.maps.Style.Builder().fromUri(MAP_STYLE)) { style ->
            app.passenger.ui2.MapStyleCallback(context, holder, draw, onShown, 2).onMapReady(style)
        }
    }

    /**
     * The tracking map's update (MapViewTapHandler), with [configure]'s arguments: with the app's
     * style loaded it redraws at once and shows the map; else it sets the map up again.
     */
    @JvmStatic
    fun handleMapTap(
        holder: app.passenger.ui2.PassengerTrackingMapHolder, context: Context, pickup: LatLng?, drop: LatLng?, driver: LatLng?,
        interactive: Boolean, fallback: LatLng, routeColor: Int, pickupColor: Int, dropColor: Int, onShown: Function0<*>,
    ) {
        if (holder.styleUri == MAP_STYLE && holder.map.style != null) {
            app.passenger.ui2.RouteMapUpdater(holder, pickup, drop, driver, fallback, routeColor, interactive, context, pickupColor, dropColor).invoke()
            onShown()
        } else {
            configure(holder, context, pickup, drop, driver, interactive, fallback, routeColor, pickupColor, dropColor, onShown)
        }
    }

    /**
     * The tracking map (RouteMapLambda): [origin] the pickup, [destination] the drop, [waypoint]
     * the driver when known, gestures on when [interactive], [cameraTarget] framed when no point
     * is; the map shows once its style has drawn them.
     */
    @JvmStatic
    @Composable
    fun RouteMap(modifier: Modifier = Modifier, origin: LatLng, destination: LatLng, waypoint: LatLng?, interactive: Boolean, cameraTarget: LatLng) {
        val context = LocalContext.current
        val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
        val mapView = remember { org.maplibre.android.maps.MapView(context) }
        val shown = remember { mutableStateOf<Any?>(false) }
        androidx.compose.runtime.DisposableEffect(lifecycleOwner, mapView) {
            val observer = app.passenger.ui2.MapLifecycleObserver(mapView, 1)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer); app.passenger.ui2.releaseMapView(mapView, lifecycleOwner) }
        }
        val palette = PassengerThemeDefaults.LocalPalette.current
        app.passenger.ui2.trackingMapLayer(
            mapView, palette, context, origin, destination, waypoint, interactive, cameraTarget,
            androidx.compose.ui.graphics.Color(palette.primary.toULong()).toArgb(), palette.pickup.toArgb(), palette.dropoff.toArgb(), shown,
        )(modifier)
    }

    /** Shows or hides the pin ([markerVisible]), as a shared location's draft asks. */
    fun setMarkerVisible(markerVisible: MutableState<Boolean>, value: Boolean) {
        markerVisible.value = value
    }

    /** Marks the map as updating its points or done with them. */
    fun setMapUpdating(mapUpdating: MutableState<Boolean>, value: Boolean) {
        mapUpdating.value = value
    }

    /** Whether the fine or the coarse location permission is granted. */
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Whether the device's location is switched on. */
    fun isLocationEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false

    /**
     * The map picker (DialogComposable kind 4): the app's map in pick mode, its pin at the centre;
     * the point under it once the camera settles goes to onPick, a tap to onMapClick.
     */
    @JvmStatic
    @Composable
    fun MapPicker(onMapClick: (LatLng) -> Unit, onRetry: () -> Unit, onPick: (LatLng) -> Unit, showPin: Boolean) =
        app.passenger.ui2.showPassengerMap(Modifier.fillMaxSize(), null, null, null, pickMode = true, showPin = showPin, onMapClick = onMapClick, onRetry = onRetry, onPick = onPick)

    /** The maps key of the manifest's meta-data, or "" when it has none. */
    fun mapsApiKey(context: android.content.Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.google.android.geo.API_KEY") ?: ""
    } catch (_: Exception) { "" }

    /** A place option of the map's sheet (RideDialogLambda kind 1; guess from its name): a pin and the label, tapped to choose it. */
    @JvmStatic
    @Composable
    fun MapOption(label: String, onClick: () -> Unit) {
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.LocationOn, null, tint = MaterialTheme.colorScheme.primary)
            Text(label, Modifier.padding(start = 12.dp), color = MaterialTheme.colorScheme.onSurface)
        }
    }

    /** A chip over the map (RideDialogLambda kind 3; guess from its name): the label, tapped to run [onClick]. */
    @JvmStatic
    @Composable
    fun MapChip(label: String, onClick: () -> Unit) {
        AssistChip(onClick = onClick, label = { Text(label) })
    }

    /**
     * A round icon button over the map (RideSheetLambda's default kind), [label] as its description;
     * guess: [selected] draws it in the accent colour, and a button not [enabled] takes no tap.
     */
    @JvmStatic
    @Composable
    fun LocationIconButton(label: String, icon: Painter, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
        Surface(
            onClick = onClick,
            enabled = enabled,
            shape = CircleShape,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
            shadowElevation = 4.dp,
            modifier = Modifier.size(48.dp),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(icon, label, tint = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface)
            }
        }
    }


    /** A panel over the map (BlockLambda's default kind; guess from its name): the kept composable block on a raised rounded surface. */
    @JvmStatic
    fun mapSurface(content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.passenger.ui2.composeWith(composer, changed) {
            Surface(shape = androidx.compose.foundation.shape.RoundedCornerShape(20.dp), shadowElevation = 6.dp, color = MaterialTheme.colorScheme.surface) {
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }

    /**
     * A map layout (MapSectionContent kind 2): the passenger map inside [contentPadding], looking at
     * the camera's target with the marker's pin, and [content] over it; while [enabled] and its
     * gestures are on, a tap on the map runs [onClick]; the point under the pin follows the camera.
     */
    @JvmStatic
    @Composable
    fun mapLayout(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, mapState: MapState, markerState: MarkerState,
        cameraState: camera.CameraState, uiSettings: settings.UiSettings, contentPadding: androidx.compose.foundation.layout.PaddingValues,
        content: androidx.compose.runtime.internal.ComposableLambda,
    ) = Box(modifier.padding(contentPadding)) {
        app.passenger.ui2.showPassengerMap(
            modifier = Modifier.fillMaxSize(), origin = cameraState.target, destination = null, pickup = markerState.position,
            showUserLocation = mapState.showUserLocation, onMapClick = if (enabled && uiSettings.gesturesEnabled) { _ -> onClick() } else null,
            onPick = { cameraState.target = it },
        )
        content.invoke(androidx.compose.runtime.currentComposer, 0)
    }
}
