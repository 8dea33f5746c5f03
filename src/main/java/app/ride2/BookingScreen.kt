package app.ride2

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.maps.MapState
import app.passenger.ui2.PlaceResult
import app.passenger.ui2.RideKind
import app.passenger.ui2.RideStep
import app.ride.PricingConfigRepository
import app.ride.PromoRepository
import app.ride.UserRepository
import app.services.rideKindForKey
import app.services.rideKindOf
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.LogisticsVehiclePricingData
import com.seltetix.core.models.LogisticsVehiclePricingItem
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TaxiPricingData
import com.seltetix.core.models.TaxiRideTypeConfig
import com.seltetix.core.models.TukTukPricingConfig
import com.seltetix.core.models.TukTukPricingData
import com.toptaxi.passenger.R
import java.util.Locale
import kotlin.math.ceil

@Composable
fun BookingScreen(
    context: Context,
    userId: String?,
    userRepo: UserRepository,
    promoRepo: PromoRepository,
    pricingRepo: PricingConfigRepository,
    isIntercityMode: Boolean,
    shouldRequestNotifications: Boolean,
    requestNotificationPermissionIfNeeded: () -> Unit,
    isLocationEnabled: Boolean,
    hasLocationPermission: Boolean,
    selectedServiceKey: String?,
    mapState: MapState?,
    pickupLatLng: LatLng?,
    destinationLatLng: LatLng?,
    stopLatLng: LatLng?,
    userLatLng: LatLng?,
    mapCenterLatLng: LatLng?,
    languageCode: String,
    pickupCity: String,
    selectedService: RideKind?,
    selectedRideType: RideType?,
    bookingStep: RideStep,
    pickMode: PickMode,
    searchText: String,
    isPinMode: Boolean,
    showSearchBox: Boolean,
    placesAutocomplete: suspend (String, String) -> List<PlaceResult>,
    placesTextSearch: suspend (String, String) -> List<PlaceResult>,
    calculateRoute: suspend (LatLng, LatLng, LatLng?) -> Any?,
    onCurrentUserChange: (Any?) -> Unit,
    onPaymentMethodsChange: (List<Any>) -> Unit,
    onSavedLocationsChange: (List<Any>) -> Unit,
    onSelectedPaymentInit: (Any?) -> Unit,
    onPromosChange: (List<Any>) -> Unit,
    onTaxiConfigChange: (TaxiPricingConfig?) -> Unit,
    onIntercityConfigChange: (Any?) -> Unit,
    onRideTypesChange: (List<RideType>) -> Unit,
    onSelectedRideTypeChange: (RideType?) -> Unit,
    onShowSelectRideChange: (Boolean) -> Unit,
    onShowIntercitySheetChange: (Boolean) -> Unit,
    onPickupLatLngChange: (LatLng?) -> Unit,
    onPendingPinLatLngChange: (LatLng?) -> Unit,
    onPendingPinAddressChange: (String) -> Unit,
    onBookingStepChange: (RideStep) -> Unit,
    onIsPinModeChange: (Boolean) -> Unit,
    onShowSearchBoxChange: (Boolean) -> Unit,
    onPickModeChange: (PickMode) -> Unit,
    onSearchResultsChange: (List<PlaceResult>) -> Unit,
    onRoutePointsChange: (List<LatLng>) -> Unit,
    onRouteUpdate: (Any?) -> Unit,
    onRouteDistanceKmChange: (Double?) -> Unit,
    onRouteDurationMinutesChange: (Int?) -> Unit,
    lastRouteKey: String,
    onLastRouteKeyChange: (String) -> Unit,
    taxiConfig: TaxiPricingConfig?,
    onRequestLocationPermission: () -> Unit
) {
    val logisticsConfig = remember { mutableStateOf<LogisticsVehiclePricingConfig?>(null) }
    val tukTukConfig = remember { mutableStateOf<TukTukPricingConfig?>(null) }
    val rideTypesHash = remember { mutableStateOf<Int?>(null) }
    val intercityConfig = remember { mutableStateOf<Any?>(null) }
    val intercityFetchedAt = remember { mutableStateOf(0L) }
    val rideTypesRefreshedAt = remember { mutableStateOf(0L) }
    val lastSearchAt = remember { mutableStateOf(0L) }
    val lastRouteAt = remember { mutableStateOf(0L) }
    // The caches are built with accessOrder true, which is what the LRU eviction in
    // resolveRideTypes relies on.
    val searchCache = remember { LinkedHashMap<String, Any>(24, 0.75f, true) }
    val routeCache = remember { LinkedHashMap<String, Any>(24, 0.75f, true) }
    val rideTypesCache = remember { LinkedHashMap<String, CachedRideTypes>(24, 0.75f, true) }

    val normalizedCity = remember(pickupCity) { normalizeCityName(pickupCity) }
    val serviceCities = remember { mutableStateOf<Set<String>>(emptySet()) }

    LaunchedEffect(Unit) {
        loadServiceCities(pricingRepo, serviceCities)
    }

    // True when the city nearest to the pickup point is one of the service cities.
    val serviceCitiesValue = serviceCities.value
    // The nearest centre is found by squared degree distance. A pickup point far from every centre
    // still maps to its nearest city.
    val isInServiceCity = remember(serviceCitiesValue, pickupLatLng) {
        if (pickupLatLng != null) {
            val lat = pickupLatLng.latitude
            val lng = pickupLatLng.longitude
            var bestDistance = Double.MAX_VALUE
            var nearestCity: String? = null
            for ((city, cityLat, cityLng) in PricingConfigRepository.cityCoordinates) {
                val dLat = cityLat - lat
                val dLng = cityLng - lng
                val distance = dLng * dLng + dLat * dLat
                if (distance < bestDistance) {
                    bestDistance = distance
                    nearestCity = city
                }
            }
            nearestCity != null && serviceCities.value.contains(nearestCity)
        } else {
            false
        }
    }

    LaunchedEffect(userId) {
        loadUserProfile(
            userId,
            onCurrentUserChange,
            onPaymentMethodsChange,
            onSavedLocationsChange,
            onSelectedPaymentInit,
            userRepo
        )
    }

    LaunchedEffect(Unit) {
        // This runs once, using the values from the first composition. Later changes are handled
        // by refreshRideTypes.
        loadPricingAndPromos(
            onPromosChange,
            onTaxiConfigChange,
            normalizedCity,
            selectedServiceKey,
            selectedService,
            selectedRideType,
            isInServiceCity,
            rideTypesCache,
            logisticsConfig,
            tukTukConfig,
            context,
            onRideTypesChange,
            rideTypesHash,
            pricingRepo,
            promoRepo
        )
    }

    LaunchedEffect(isIntercityMode) {
        loadIntercityConfig(isIntercityMode, onIntercityConfigChange, intercityConfig, intercityFetchedAt, pricingRepo)
    }

    LaunchedEffect(isIntercityMode) {
        applyIntercityMode(isIntercityMode, onShowSelectRideChange, onShowIntercitySheetChange)
    }

    // The ride type is keyed by id only, so a changed fare on the same id does not restart this
    // effect.
    LaunchedEffect(
        normalizedCity,
        taxiConfig,
        selectedServiceKey,
        selectedService,
        selectedRideType?.id,
        logisticsConfig.value,
        tukTukConfig.value,
        isInServiceCity
    ) {
        refreshRideTypes(
            rideTypesCache,
            selectedServiceKey,
            taxiConfig,
            normalizedCity,
            selectedRideType,
            selectedService,
            onSelectedRideTypeChange,
            rideTypesRefreshedAt,
            isInServiceCity,
            logisticsConfig,
            tukTukConfig,
            context,
            onRideTypesChange,
            rideTypesHash
        )
    }

    LaunchedEffect(shouldRequestNotifications) {
        promptNotificationPermission(shouldRequestNotifications, requestNotificationPermissionIfNeeded)
    }

    LaunchedEffect(hasLocationPermission, isLocationEnabled, pickupLatLng) {
        handleLocationAvailability(
            hasLocationPermission,
            isLocationEnabled,
            onRequestLocationPermission,
            pickupLatLng,
            onBookingStepChange,
            onIsPinModeChange,
            onShowSearchBoxChange
        )
    }

    LaunchedEffect(bookingStep, pickMode) {
        syncPickMode(onIsPinModeChange, bookingStep, pickMode, onPickModeChange)
    }

    LaunchedEffect(searchText, showSearchBox, userLatLng, pickupLatLng, destinationLatLng, stopLatLng, languageCode) {
        searchPlaces(
            searchCache,
            showSearchBox,
            isPinMode,
            searchText,
            onSearchResultsChange,
            mapCenterLatLng,
            userLatLng,
            pickupLatLng,
            stopLatLng,
            destinationLatLng,
            languageCode,
            lastSearchAt,
            placesAutocomplete,
            placesTextSearch
        )
    }

    LaunchedEffect(pickupLatLng, destinationLatLng, stopLatLng, showSearchBox) {
        updateRoute(
            routeCache,
            showSearchBox,
            pickupLatLng,
            destinationLatLng,
            onRoutePointsChange,
            onRouteUpdate,
            onRouteDistanceKmChange,
            onRouteDurationMinutesChange,
            onLastRouteKeyChange,
            stopLatLng,
            lastRouteKey,
            lastRouteAt,
            calculateRoute
        )
    }
}
