package app.ride2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.passenger.ui2.PlaceResult
import app.passenger.ui2.RideKind
import app.passenger.ui2.RideStep
import app.places.RouteResult
import app.ride.CityAliases
import app.ride.PricingConfigRepository
import app.ride.PromoRepository
import app.ride.UserRepository
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.IntercityPricingConfig
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.Promo
import com.seltetix.core.models.RideType
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TukTukPricingConfig
import com.seltetix.core.models.User
import kotlinx.coroutines.coroutineScope

/*
 * The home screen's effects as BookingScreen calls them, each handing on to the first commit's
 * lambda class that does the work (its arguments in the same order).
 */

/** A cached ride-type list and when it was saved. */
typealias CachedRideTypes = TimedCacheEntry<List<RideType>>

/** The point being picked on the map: pickup, drop or a stop. */
typealias PickMode = StopType

/** The point kind the home screen's location card confirms. */
typealias LocationPointType = StopType

fun normalizeCityName(city: String): String = CityAliases.normalizeCity(city)

suspend fun loadServiceCities(pricingRepo: PricingConfigRepository, serviceCities: MutableState<Set<String>>) =
    loadStateFlow(pricingRepo, serviceCities)

@Suppress("UNCHECKED_CAST")
suspend fun loadUserProfile(
    userId: String?,
    onCurrentUserChange: (Any?) -> Unit,
    onPaymentMethodsChange: (List<Any>) -> Unit,
    onSavedLocationsChange: (List<Any>) -> Unit,
    onSelectedPaymentInit: (Any?) -> Unit,
    userRepo: UserRepository,
) = loadUser(
    userId, onCurrentUserChange as (User?) -> Unit, onPaymentMethodsChange as (List<PaymentMethod>) -> Unit,
    onSavedLocationsChange as (List<SavedLocation>) -> Unit, onSelectedPaymentInit as (List<PaymentMethod>) -> Unit, userRepo,
)

@Suppress("UNCHECKED_CAST")
suspend fun loadPricingAndPromos(
    onPromosChange: (List<Any>) -> Unit,
    onTaxiConfigChange: (TaxiPricingConfig?) -> Unit,
    city: String,
    selectedServiceKey: String?,
    selectedService: RideKind?,
    selectedRideType: RideType?,
    isInServiceCity: Boolean,
    rideTypesCache: LinkedHashMap<String, CachedRideTypes>,
    logisticsConfig: MutableState<LogisticsVehiclePricingConfig?>,
    tukTukConfig: MutableState<TukTukPricingConfig?>,
    context: Context,
    onRideTypesChange: (List<RideType>) -> Unit,
    rideTypesHash: MutableState<Int?>,
    pricingRepo: PricingConfigRepository,
    promoRepo: PromoRepository,
) = coroutineScope {
    LoadPricingConfigLambda(
        onPromosChange as (List<Promo>) -> Unit, onTaxiConfigChange, onRideTypesChange, pricingRepo, promoRepo, context, city,
        selectedServiceKey, selectedService, selectedRideType, isInServiceCity, rideTypesCache, rideTypesHash, logisticsConfig, tukTukConfig,
    ).load(this)
}

@Suppress("UNCHECKED_CAST")
suspend fun loadIntercityConfig(
    isIntercityMode: Boolean,
    onIntercityConfigChange: (Any?) -> Unit,
    intercityConfig: MutableState<Any?>,
    intercityFetchedAt: MutableState<Long>,
    pricingRepo: PricingConfigRepository,
) = IntercityPricingRefresh(
    isIntercityMode, onIntercityConfigChange, intercityConfig as MutableState<IntercityPricingConfig?>, intercityFetchedAt, pricingRepo,
).refresh()

fun applyIntercityMode(isIntercityMode: Boolean, onShowSelectRideChange: (Boolean) -> Unit, onShowIntercitySheetChange: (Boolean) -> Unit) =
    NotifyPrimaryOrSecondary(isIntercityMode, onShowSelectRideChange, onShowIntercitySheetChange).dispatch()

fun refreshRideTypes(
    rideTypesCache: LinkedHashMap<String, CachedRideTypes>,
    selectedServiceKey: String?,
    taxiConfig: TaxiPricingConfig?,
    city: String,
    selectedRideType: RideType?,
    selectedService: RideKind?,
    onSelectedRideTypeChange: (RideType?) -> Unit,
    rideTypesRefreshedAt: MutableState<Long>,
    isInServiceCity: Boolean,
    logisticsConfig: MutableState<LogisticsVehiclePricingConfig?>,
    tukTukConfig: MutableState<TukTukPricingConfig?>,
    context: Context,
    onRideTypesChange: (List<RideType>) -> Unit,
    rideTypesHash: MutableState<Int?>,
) = RideTypeAutoSelector(
    rideTypesCache, selectedServiceKey, taxiConfig, city, selectedRideType, selectedService, onSelectedRideTypeChange,
    rideTypesRefreshedAt, isInServiceCity, logisticsConfig, tukTukConfig, context, onRideTypesChange, rideTypesHash,
).select()

suspend fun promptNotificationPermission(skip: Boolean, requestNotificationPermissionIfNeeded: () -> Unit) =
    DeferredCallbackJob(skip, requestNotificationPermissionIfNeeded).run()

suspend fun handleLocationAvailability(
    hasLocationPermission: Boolean,
    isLocationEnabled: Boolean,
    onRequestLocationPermission: () -> Unit,
    pickupLatLng: LatLng?,
    onBookingStepChange: (RideStep) -> Unit,
    onIsPinModeChange: (Boolean) -> Unit,
    onShowSearchBoxChange: (Boolean) -> Unit,
) = PickupSelectionJob(
    hasLocationPermission, isLocationEnabled, onRequestLocationPermission, pickupLatLng, onBookingStepChange, onIsPinModeChange,
    onShowSearchBoxChange,
).run()

fun syncPickMode(onIsPinModeChange: (Boolean) -> Unit, bookingStep: RideStep, pickMode: PickMode, onPickModeChange: (PickMode) -> Unit) =
    RideStepLambda(onIsPinModeChange, bookingStep, pickMode, onPickModeChange).run()

@Suppress("UNCHECKED_CAST")
suspend fun searchPlaces(
    searchCache: LinkedHashMap<String, Any>,
    showSearchBox: Boolean,
    isPinMode: Boolean,
    searchText: String,
    onSearchResultsChange: (List<PlaceResult>) -> Unit,
    mapCenterLatLng: LatLng?,
    userLatLng: LatLng?,
    pickupLatLng: LatLng?,
    stopLatLng: LatLng?,
    destinationLatLng: LatLng?,
    languageCode: String,
    lastSearchAt: MutableState<Long>,
    placesAutocomplete: suspend (String, String) -> List<PlaceResult>,
    placesTextSearch: suspend (String, String) -> List<PlaceResult>,
) = CachedPlaceSearchLambda(
    searchCache as LinkedHashMap<String, TimedCacheEntry<List<PlaceResult>>>, showSearchBox, isPinMode, searchText,
    onSearchResultsChange, mapCenterLatLng, userLatLng, pickupLatLng, stopLatLng, destinationLatLng, languageCode, lastSearchAt,
    { query, _ -> placesAutocomplete(query, languageCode) }, { query, _ -> placesTextSearch(query, languageCode) },
).invoke()

@Suppress("UNCHECKED_CAST")
suspend fun updateRoute(
    routeCache: LinkedHashMap<String, Any>,
    showSearchBox: Boolean,
    pickupLatLng: LatLng?,
    destinationLatLng: LatLng?,
    onRoutePointsChange: (List<LatLng>) -> Unit,
    onRouteUpdate: (Any?) -> Unit,
    onRouteDistanceKmChange: (Double?) -> Unit,
    onRouteDurationMinutesChange: (Int?) -> Unit,
    onLastRouteKeyChange: (String) -> Unit,
    stopLatLng: LatLng?,
    lastRouteKey: String,
    lastRouteAt: MutableState<Long>,
    calculateRoute: suspend (LatLng, LatLng, LatLng?) -> Any?,
) = RouteLookup(
    routeCache as LinkedHashMap<String, TimedCacheEntry<RouteResult?>>, showSearchBox, pickupLatLng, destinationLatLng,
    onRoutePointsChange, onRouteUpdate, onRouteDistanceKmChange, onRouteDurationMinutesChange, onLastRouteKeyChange, stopLatLng,
    lastRouteKey, lastRouteAt, { start, end, via -> calculateRoute(start, end, via.firstOrNull()) as RouteResult? },
).lookup()
