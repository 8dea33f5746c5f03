package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ride.RideRepository
import app.ride2.IraqiCityLookup
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.TukTukPricingConfig
import com.seltetix.core.models.TukTukPricingData
import com.seltetix.core.models.User
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/*
 * The names the tuk-tuk screen (BookingSubmitter.kt, route tuktuk/book) calls in this package.
 */

/** The tuk-tuk screen under the name the graph's ComposableRoute kind 0 calls. */
object TukTukScreens {
    /** A tuk-tuk screen's title, as ScreenContentDispatch 7 restarts it. */
    @JvmStatic
    @Composable
    fun tukTukTitle(text: String) = ScreenTitleText(text)

    /** The full-screen point picker (ScreenContentLambda3's other kind), for the end a PointType names. */
    @JvmStatic
    @Composable
    fun showLocationPickerRow(
        mode: PointType, location: LatLng?, address: String, currentLocation: LatLng?, isResolving: Boolean, hasLocationPermission: Boolean,
        searchQuery: String, suggestions: List<maps.PlaceSuggestion>, onSearchQueryChange: (String) -> Unit, onSuggestionSelected: (maps.PlaceSuggestion) -> Unit,
        onUseMyLocation: () -> Unit, onCurrentLocationConsumed: () -> Unit, onCameraIdle: (LatLng) -> Unit, onBack: () -> Unit, onConfirm: () -> Unit,
        onOpenAssistant: ((String) -> Unit)?, savedLocations: List<SavedLocation>, onSavedLocationSelected: (SavedLocation) -> Unit,
    ) = app.passenger.ui2.showLocationPickerRow(
        if (mode == PointType.Pickup) LocationPickMode.Pickup else LocationPickMode.Dropoff, location, address, currentLocation, isResolving,
        hasLocationPermission, searchQuery, suggestions, onSearchQueryChange, onSuggestionSelected, onUseMyLocation, onCurrentLocationConsumed,
        onCameraIdle, onBack, onConfirm, onOpenAssistant, savedLocations, onSavedLocationSelected,
    )

    /** A titled banner with its action over a gradient (ParamsLambda's other modes): showTitledBanner. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showActionBanner(title: String, subtitle: String, actionText: String, gradient: androidx.compose.ui.graphics.Brush, onClick: () -> Unit) =
        showTitledBanner(title, subtitle, actionText, gradient, onClick)

    @Composable
    fun TukTukBookingScreen(onBack: () -> Unit, onOpenAssistant: ((String) -> Unit)?, onBooked: (Any?) -> Unit) =
        app.passenger.ui2.TukTukBookingScreen(onBack, onOpenAssistant, onBooked)

    /** The request's checks and booking, as the Request button's click (CheckoutAction) calls them. */
    @JvmStatic
    fun validateAndRequestRide(
        userId: String?, unavailableCityMessage: String, unavailableAreaMessage: String, missingLocationsMessage: String,
        cityId: String?, priceUnavailableMessage: String, minDistanceMessage: String, scope: CoroutineScope,
        isCityAvailable: MutableState<Boolean>, errorMessage: MutableState<String?>, isAreaAvailable: MutableState<Boolean>,
        pickup: MutableState<LatLng?>, dropoff: MutableState<LatLng?>, price: MutableState<Double?>, isBooking: MutableState<Boolean>,
        context: Context, locationClient: FusedLocationProviderClient, hasLocationPermission: Boolean, rideName: String,
        rideRepository: RideRepository, onBooked: (Any?) -> Unit, pricingConfig: MutableState<TukTukPricingConfig?>,
        pickupAddress: MutableState<String>, dropoffAddress: MutableState<String>, paymentType: MutableState<PaymentType>, user: MutableState<User?>,
    ) = app.passenger.ui2.validateAndRequestRide(
        userId, unavailableCityMessage, unavailableAreaMessage, missingLocationsMessage, cityId, priceUnavailableMessage, minDistanceMessage,
        scope, isCityAvailable, errorMessage, isAreaAvailable, pickup, dropoff, price, isBooking, context, locationClient,
        hasLocationPermission, rideName, rideRepository, onBooked, pricingConfig, pickupAddress, dropoffAddress, paymentType, user,
    )


    /**
     * A titled banner with its picture (DialogComposable's default kind): the title over the
     * subtitle beside [image]; guess: the flag puts the picture first, as the booking's header does.
     */
    @JvmStatic
    @Composable
    fun showTitledBanner(title: String, subtitle: String, image: androidx.compose.ui.graphics.painter.Painter, imageFirst: Boolean) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
        ) {
            if (imageFirst) androidx.compose.foundation.Image(image, null, androidx.compose.ui.Modifier.size(56.dp))
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                androidx.compose.material3.Text(title, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
                androidx.compose.material3.Text(subtitle, color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
            }
            if (!imageFirst) androidx.compose.foundation.Image(image, null, androidx.compose.ui.Modifier.size(56.dp))
        }
    }


    /**
     * The Request button's checks and booking as BookingSubmitAction (a reference to the screen's
     * submit) hands them on, every state typed as its text state: validateAndRequestRide, whose
     * arguments these are in the same order.
     */
    @Suppress("UNCHECKED_CAST")
    fun submit(
        userId: String, unavailableCityMessage: String, unavailableAreaMessage: String, missingLocationsMessage: String,
        cityId: String, priceUnavailableMessage: String, minDistanceMessage: String, scope: CoroutineScope,
        isCityAvailable: MutableState<String?>, errorMessage: MutableState<String?>, isAreaAvailable: MutableState<String?>,
        pickup: MutableState<String?>, dropoff: MutableState<String?>, price: MutableState<String?>, isBooking: MutableState<String?>,
        context: Context, locationClient: FusedLocationProviderClient, hasLocationPermission: Boolean, rideName: String,
        rideRepository: RideRepository, onBooked: (Any?) -> Unit, pricingConfig: MutableState<String?>,
        pickupAddress: MutableState<String?>, dropoffAddress: MutableState<String?>, paymentType: MutableState<String?>, user: MutableState<String?>,
    ) = validateAndRequestRide(
        userId, unavailableCityMessage, unavailableAreaMessage, missingLocationsMessage, cityId, priceUnavailableMessage, minDistanceMessage,
        scope, isCityAvailable as MutableState<Boolean>, errorMessage, isAreaAvailable as MutableState<Boolean>,
        pickup as MutableState<LatLng?>, dropoff as MutableState<LatLng?>, price as MutableState<Double?>, isBooking as MutableState<Boolean>,
        context, locationClient, hasLocationPermission, rideName, rideRepository, onBooked,
        pricingConfig as MutableState<TukTukPricingConfig?>, pickupAddress as MutableState<String>, dropoffAddress as MutableState<String>,
        paymentType as MutableState<PaymentType>, user as MutableState<User?>,
    )
}

/** The map pin's kind: the passenger map's point kinds. */
typealias MapPinType = StopType

/** A booking's service: the ride kinds (the same constants). */
typealias ServiceType = RideKind

/**
 * The tuk-tuk screen's map: the passenger map, in pin mode while a point is picked; the point under
 * the pin goes to [onCameraIdle] once the camera rests. A [currentLocation] given re-centres it there
 * and is then consumed.
 */
@Composable
fun TukTukMap(
    modifier: Modifier,
    pickup: LatLng?,
    dropoff: LatLng?,
    route: List<LatLng>?,
    pinLocation: LatLng? = null,
    currentLocation: LatLng? = null,
    pinMode: Boolean = false,
    pinType: MapPinType = MapPinType.Pickup,
    myLocationEnabled: Boolean,
    onCurrentLocationConsumed: () -> Unit = {},
    onCameraIdle: (LatLng) -> Unit,
) {
    val target = remember { mutableStateOf(currentLocation ?: pinLocation ?: pickup) }
    LaunchedEffect(currentLocation) {
        if (currentLocation == null) return@LaunchedEffect
        target.value = currentLocation
        onCurrentLocationConsumed()
    }
    key(target.value) {
        showPassengerMap(
            modifier = modifier, origin = target.value, destination = dropoff, pickup = pickup, dropoff = dropoff,
            pickMode = pinMode, pinType = pinType, showPin = pinMode, showUserLocation = myLocationEnabled,
            routeOverride = route, onPick = onCameraIdle,
        )
    }
}

/** The app's language under the name the tuk-tuk screen reads it. */
val AppLanguage.state: State<String> get() = tag

/** The cached address of [point] in [language], else [fetch]'s (under the name the tuk-tuk screen calls). */
suspend fun app.passenger.location.ReverseGeocodeCache.getOrFetch(point: LatLng, language: String, fetch: suspend () -> String?): String? =
    getOrLoad(point, language, fetch)

/** The tab bar under the tuk-tuk screen (its assistant entry is the aio tab): a tab opens through [onOpenAssistant]. */
@Composable
fun AssistantBottomBar(state: State<String>, onOpenAssistant: (String) -> Unit) = PassengerBottomBar(state, onOpenAssistant)

/** A saved place's point and address, as the pickers read them. */
val SavedLocation.latitude: Double get() = location?.coordinate?.latitude ?: 0.0
val SavedLocation.longitude: Double get() = location?.coordinate?.longitude ?: 0.0
val SavedLocation.address: String get() = location?.address.orEmpty()

/** The cities where the tuk-tuk runs, by city key: each known city's resolved rates, where active. */
val TukTukPricingConfig.cities: Map<String, TukTukPricingData>
    get() = IraqiCityLookup.cityCoordinatesBySlug.keys
        .associateWith { resolveForCity(IraqiCityLookup.cityNameForSlug(it)) }
        .filterValues { it.isServiceActive }

/**
 * The tuk-tuk fare of a trip (the first commit's estimate, FareEstimateCoroutine.kt): base fare plus
 * the distance and the time at 30 km/h, at least the minimum charge, rounded up to 250.
 */
fun TukTukPricingData.fareFor(distanceKm: Double): Double {
    val minutes = distanceKm / 30.0 * 60.0
    val raw = baseFare + distanceKm * perKmRate + minutes * perMinuteRate
    return ceil(maxOf(raw, minCharge) / 250.0) * 250.0
}

/**
 * Books a tuk-tuk trip as the tuk-tuk screen's request (rideRequestCoroutine: the points checked,
 * the ride built with the city's tuk-tuk rates and stored searching) and gives the new ride's id;
 * a failed request throws with its message.
 */
suspend fun RideRepository.createTukTukRide(
    context: Context,
    locationClient: FusedLocationProviderClient,
    hasLocationPermission: Boolean,
    pickup: LatLng,
    dropoff: LatLng,
    cityId: String,
    distanceKm: Double,
    rideName: String,
    userId: String,
    fare: Double,
    pricingConfig: TukTukPricingConfig?,
    pickupAddress: String,
    dropoffAddress: String,
    paymentType: PaymentType,
    user: User?,
): String {
    var rideId: String? = null
    val error = mutableStateOf<String?>(null)
    rideRequestCoroutine(
        context, locationClient, hasLocationPermission, pickup, dropoff, cityId, distanceKm, rideName, userId, fare, this,
        { rideId = it }, mutableStateOf(pricingConfig), mutableStateOf(pickupAddress), mutableStateOf(dropoffAddress),
        mutableStateOf(paymentType), mutableStateOf(user), error, mutableStateOf(true),
    )
    return rideId ?: throw IllegalStateException(error.value)
}

/** The ride's pin under the name the tuk-tuk request reads it (the trip code). */
fun app.text.ClockUtils.timestamp(): String = generateCode()
