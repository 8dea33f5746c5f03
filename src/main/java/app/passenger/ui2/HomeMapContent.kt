package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.passenger.icons.dropoffPinIcon
import app.passenger.icons.pickupPinIcon
import app.passenger.icons.stopPinIcon
import app.passenger.theme.PaletteColors
import app.passenger.theme.PassengerDimensions
import app.passenger.theme.PassengerPalette
import app.ride2.LocationPointType
import app.ride2.RideFormPanel
import app.ride2.RideMapScreen
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

/*
 * The pieces the home screen's map content (app.ride2.RideMapScreen) calls and the first commit
 * declares nowhere, written from that one caller: its map call, its cards and its sheets.
 */

/** The picking step (pickup or drop) under the name the map content uses. */
typealias AuthState = RideStep

/** Sizes of a sheet's drag handle and action button, read from the theme's dimensions. */
val PassengerDimensions.handleWidth: Dp get() = sheetHandleW.dp
val PassengerDimensions.handleHeight: Dp get() = sheetHandleH.dp
val PassengerDimensions.buttonHeight: Dp get() = bottomActionHeight.dp
val PassengerDimensions.buttonCornerRadius: Dp get() = cardRadiusMedium.dp

/**
 * The home map in the form the map content calls it: the points (pickup, [destination] as the
 * stop, drop-off), the pin's point [location] that the camera starts on, [driverLocation] drawn as
 * the puck, the pin in pick mode ([isRideActive]) of the kind [selectingMode], the route
 * ([extraMarkers]) and stops ([stopMarkers]). A tap hands its point to [onMapClick], the pin's
 * point where the camera settles to [onMarkerClick]; [onMapReady] runs once the map is composed.
 */
@Composable
fun showPassengerMap(
    modifier: Modifier,
    pickup: LatLng?,
    destination: LatLng?,
    dropoff: LatLng?,
    location: LatLng?,
    driverLocation: LatLng?,
    driverHeading: LatLng?,
    pickupSize: Float,
    stopSize: Float,
    dropoffSize: Float,
    isRideActive: Boolean,
    selectingMode: StopType,
    isLoading: Boolean,
    isSearching: Boolean,
    extraMarkers: List<Any>,
    stopMarkers: List<Any>,
    mapHeight: List<Any>,
    destinationAddress: String?,
    onMapReady: () -> Unit,
    onMapClick: (Any?) -> Unit,
    onMarkerClick: (Any?) -> Unit,
    colors: PassengerPalette,
) {
    LaunchedEffect(Unit) { onMapReady() }
    showPassengerMap(
        modifier = modifier,
        origin = location ?: driverHeading,
        destination = null,
        pickup = pickup,
        dropoff = dropoff,
        puck = driverLocation,
        stop = destination,
        initialZoom = pickupSize,
        routeZoom = stopSize,
        pickZoom = dropoffSize,
        pickMode = isRideActive,
        pinType = selectingMode,
        showPin = !isLoading,
        showUserLocation = true,
        routePoints = extraMarkers.filterIsInstance<LatLng>(),
        stopPoints = stopMarkers.filterIsInstance<LatLng>(),
        onMapClick = { onMapClick(it) },
        onPick = { onMarkerClick(it) },
    )
}

/** The services the home offers; choosing one hands its kind on and closes the list. */
@Composable
fun ServiceSelectionContent(selected: RideKind?, onServiceChange: (Any?) -> Unit, visibleState: MutableState<Boolean?>) {
    val palette = app.passenger.theme.LocalPassengerPalette.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.external_location_service_prompt), color = palette.textPrimary, fontWeight = FontWeight.Bold)
        for (kind in listOf(RideKind.TAXI, RideKind.TUKTUK, RideKind.KIA, RideKind.LIFTING, RideKind.AIRPORT)) {
            Text(
                serviceTitle(kind),
                color = if (kind == selected) palette.primary else palette.textPrimary,
                modifier = Modifier.fillMaxWidth().clickable { onServiceChange(kind); visibleState.value = false }.padding(vertical = 8.dp),
            )
        }
    }
}

/** The title of a service on the home screen. */
@Composable
fun serviceTitle(kind: RideKind): String = stringResource(
    when (kind) {
        RideKind.TUKTUK -> R.string.passenger_service_tuktuk
        RideKind.KIA -> R.string.passenger_ride_tab_kia
        RideKind.PICKUP -> R.string.passenger_service_pickup
        RideKind.CRANE -> R.string.passenger_service_lifting
        RideKind.AIRPORT -> R.string.passenger_service_airport
        else -> R.string.external_location_service_taxi
    }
)

/** Shown instead of the confirm card while there is no point under the pin yet. */
@Composable
fun LocationUnavailableContent(pointType: LocationPointType) {
    val palette = app.passenger.theme.LocalPassengerPalette.current
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(stringResource(R.string.passenger_location_gate_title), color = palette.textPrimary, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.passenger_location_gate_subtitle), color = palette.textSecondary)
    }
}

/** Shown while the home has nothing to offer yet. */
@Composable
fun RideLoadingContent(colors: PassengerPalette) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        Text(stringResource(R.string.common_loading), color = PaletteColors(colors).textPrimary)
    }
}

/** A scheduled trip's card: its two addresses and the button that goes on with it. */
@Composable
fun RideScreenContent3(pickup: String?, dropoff: String?, rating: Double?, isPromoted: Boolean, isInstant: Boolean, onContinue: () -> Unit, onChange: (Any?) -> Unit) {
    val palette = app.passenger.theme.LocalPassengerPalette.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(pickup.orEmpty(), color = palette.textPrimary)
        Text(dropoff.orEmpty(), color = palette.textSecondary)
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_confirm)) }
    }
}

/**
 * The point menu: pickup, stop or drop-off, each restarting the pick of that point on the map as
 * the route card's rows do (RideMapScreen.resetScreen), then closing the menu.
 */
@Composable
fun DrawerMenuContent(
    colors: PassengerPalette,
    onDriverSelect: (Any?) -> Unit,
    isAirportTrip: Boolean,
    onDismiss: (Any?) -> Unit,
    onFareClick: (Any?) -> Unit,
    onTipChanged: (Any?) -> Unit,
    onPlaceSelected: (Any?) -> Unit,
    onConfirm: () -> Unit,
    onRetry: () -> Unit,
    onVehicleSelected: (Any?) -> Unit,
    onLocationSearch: (Any?) -> Unit,
    onStopRemoved: (Any?) -> Unit,
    onStopAdded: (Any?) -> Unit,
    onPaymentSelected: (Any?) -> Unit,
    onMapMoved: (Any?) -> Unit,
    onNoteChanged: (Any?) -> Unit,
    dropoff: LatLng?,
    onZoomChanged: (Any?) -> Unit,
    onCameraIdle: (Any?) -> Unit,
    lockedState: MutableState<Boolean>,
) {
    val palette = PaletteColors(colors)
    val scope = rememberCoroutineScope()
    val resetting = remember { mutableStateOf(false) }
    val points = listOf(
        Triple(R.string.parity18f_pickup_point, AuthState.PICKUP, LocationPointType.PICKUP),
        Triple(R.string.parity18f_stop_point, AuthState.DROPOFF, LocationPointType.STOP),
        Triple(R.string.parity18f_dropoff_point, AuthState.DROPOFF, LocationPointType.DROP),
    )
    Column(Modifier.padding(16.dp)) {
        for ((title, step, point) in points) {
            Row(
                Modifier.fillMaxWidth().clickable {
                    RideMapScreen.resetScreen(
                        onFareClick, onTipChanged, onPlaceSelected, onConfirm, onNoteChanged, onRetry, onVehicleSelected,
                        onLocationSearch, scope, resetting, lockedState, onStopRemoved, onStopAdded, onPaymentSelected, onMapMoved,
                        step, point, true,
                    )
                    onDismiss(false)
                }.padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val icon = when (point) { LocationPointType.PICKUP -> pickupPinIcon(); LocationPointType.STOP -> stopPinIcon(); else -> dropoffPinIcon() }
                Icon(icon, null, Modifier.size(20.dp), tint = palette.primary)
                Spacer(Modifier.width(12.dp))
                Text(stringResource(title), color = palette.textPrimary)
            }
        }
    }
}

/**
 * The places found for the search text; choosing one hands it on and closes the list. The search
 * field's own dialog ([searchActiveState]) opens from here when the list is empty.
 */
@Composable
fun SuggestionsSheetContent(
    suggestions: List<Any>,
    colors: PassengerPalette,
    openState: MutableState<Boolean>,
    onSuggestionPick: (Any?) -> Unit,
    searchActiveState: MutableState<Boolean>,
) {
    val palette = PaletteColors(colors)
    Column(Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp)) {
        Text(stringResource(R.string.passenger_aio_search_results), color = palette.textPrimary, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        if (suggestions.isEmpty()) {
            Text(
                stringResource(R.string.passenger_aio_search_empty),
                color = palette.textSecondary,
                modifier = Modifier.clickable { searchActiveState.value = true },
            )
        }
        for (place in suggestions.filterIsInstance<PlaceResult>()) {
            Column(
                Modifier.fillMaxWidth().clickable {
                    openState.value = false
                    onSuggestionPick(place)
                }.padding(vertical = 10.dp)
            ) {
                Text(place.name, color = palette.textPrimary, fontWeight = FontWeight.Medium)
                if (place.address.isNotBlank()) Text(place.address, color = palette.textSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The search dialog: a text field whose text, once sent, becomes the search text. */
@Composable
fun SuggestionDialogContent(colors: PassengerPalette, onSuggestionPick: (Any?) -> Unit, searchActiveState: MutableState<Boolean>) {
    val palette = PaletteColors(colors)
    val text = remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp).background(palette.card, RoundedCornerShape(16.dp)).padding(16.dp)) {
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.parity18f_search_location)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                searchActiveState.value = false
                onSuggestionPick(text.value)
            }),
        )
    }
}

/** The address of a point in [language], from the geocoders' shared cache (null when none). */
suspend fun app.places.Geocoder2.reverseGeocode(point: LatLng, language: String): String? = lookupCachedAddress(point, language)

/**
 * The trip panel in the form the map content calls it: the booking form (app.ride2.RideFormPanel)
 * with the same 24 arguments in the same order, its lists and texts given as that form takes them.
 */
@Composable
fun androidx.compose.animation.AnimatedVisibilityScope.TripContentRenderer(
    rideTypes: List<Any>,
    selectedRideType: com.seltetix.core.models.RideType,
    onRideTypeSelected: (Any?) -> Unit,
    onRequestRide: () -> Unit,
    onShowOptionsChanged: (Any?) -> Unit,
    onShowScheduleChanged: (Any?) -> Unit,
    onShowNoteChanged: (Any?) -> Unit,
    onShowPromoChanged: (Any?) -> Unit,
    onPaymentSelected: (Any?) -> Unit,
    paymentMethods: List<Any>,
    selectedCardId: String?,
    selectedCardLabel: String?,
    paymentType: com.seltetix.core.models.PaymentType,
    roundTrip: Boolean,
    note: String?,
    promoCode: String?,
    isLoading: Boolean,
    price: Double?,
    etaMinutes: Int?,
    isEnabled: Boolean,
    latitude: Double,
    longitude: Double,
    onCouponApplied: (Any?) -> Unit,
    kind: RideKind?,
) = RideFormPanel(
    rideTypes.filterIsInstance<com.seltetix.core.models.RideType>(), selectedRideType, onRideTypeSelected, onRequestRide,
    onShowOptionsChanged, onShowScheduleChanged, onShowNoteChanged, onShowPromoChanged, onPaymentSelected,
    paymentMethods.filterIsInstance<com.seltetix.core.models.PaymentMethod>(), selectedCardId.orEmpty(), selectedCardLabel.orEmpty(),
    paymentType, roundTrip, note.orEmpty(), promoCode.orEmpty(), isLoading, price, etaMinutes, isEnabled, latitude, longitude,
    onCouponApplied, kind ?: RideKind.TAXI,
)

/** A place found by the place search, under the name its fetchers return (FetchAddressLambda). */
typealias PassengerPlaceSearchResult = PlaceResult
