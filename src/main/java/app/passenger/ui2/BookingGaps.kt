package app.passenger.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.launch

/*
 * Names the booking pieces of this package call and no file declares, written from their callers.
 */

/** The icon of an aio shortcut (AioShortcutSpec): a vector icon, guess. */
typealias ShortcutIcon = ImageVector

/** The saved places of the aio's runtime state (PassengerAioRuntimeState): the model's saved location. */
typealias SavedLocation2 = com.seltetix.core.models.SavedLocation

/** The user of an id, or null when none is stored or the read fails (PassengerInitializer's parallel load). */
suspend fun FetchUserLambda(repository: app.ride.UserRepository, userId: String): com.seltetix.core.models.User? =
    runCatching { repository.getUser(userId) }.getOrNull()

/** A history category chip's tap (TabItemRenderer): chooses its category. */
fun GridItemClickAction(category: ServiceCategory, selected: ServiceCategory, onSelect: (ServiceCategory) -> Unit): () -> Unit = { onSelect(category) }

/** Which picture of the crane a ride type row shows (RideItem, AddressNormalizer.displayIcon): the tow truck or the flatbed (guess: the two crane pictures the app ships). */
enum class RideIconStyle { Tow, Flatbed }

/**
 * One ride option of the list (RideTypeSelectionLambda mode 0): a ride type's card, outlined while
 * it is the selected type; a tap selects it and clears the pending type.
 */
@androidx.compose.runtime.Composable
fun RideOptionCard(
    option: Any?,
    availableTypes: androidx.compose.runtime.MutableState<*>,
    selectedRideType: androidx.compose.runtime.MutableState<com.seltetix.core.models.RideType?>,
    isSelected: androidx.compose.runtime.MutableState<Boolean>,
    pendingRideType: androidx.compose.runtime.MutableState<String?>,
) {
    val type = option as? com.seltetix.core.models.RideType ?: return
    payment.RideTypeCard(type.name, true, selected = selectedRideType.value == type) {
        selectedRideType.value = type
        isSelected.value = true
        pendingRideType.value = null
    }
}

/**
 * A ride request by the names RideCreator passes: the offered fare as the estimate, paid as the
 * ride is. The request goes to every driver; its one caller names no target driver.
 */
suspend fun app.ride.RideRepository.requestRide(
    ride: com.seltetix.core.models.Ride, rideType: com.seltetix.core.models.RideType, offeredFare: Double, minimumFare: Double?, targetDriverId: String?,
): com.seltetix.core.models.Ride = requestRide(ride, rideType, offeredFare, minimumFare, ride.paymentMethod)

/** The booking's chosen option that StateSetter kind 8 stores; guess: its one caller only casts, so no narrower type is given. */
typealias SelectedOption = Any

/** The pending location PendingLocationCentering reads from its pending state: the pending pin's point. */
typealias LocationModel = com.google.android.gms.maps.model.LatLng

/** The map centre PendingLocationCentering reads from its current state. */
typealias LatLng2 = com.google.android.gms.maps.model.LatLng

/**
 * The pending ride's centre text (PendingLocationCentering): the address of the pending point, else of the map
 * centre, resolved as MapClickHandler resolves a located pin; null without a point.
 */
suspend fun androidx.compose.runtime.MutableState<Any?>.getPendingRideCenterState(
    pendingLocation: LocationModel?,
    mapCenter: LatLng2?,
    pendingAddress: String,
    currentLocation: androidx.compose.runtime.State<*>,
    geocoder: app.places.Geocoder2,
): Any? = (pendingLocation ?: mapCenter)?.let { resolveAddressText(pendingAddress, currentLocation, geocoder, it) }

/** RideScreenKt's members that Kotlin files call by the facade's name (RideSummaryContent). */
typealias RideScreenKt = RideScreenCalls

object RideScreenCalls {
    /** The active ride's round button (moved to app.passenger.ride). */
    @androidx.compose.runtime.Composable
    fun ActionButton(onClick: () -> Unit) = app.passenger.ride.ActionButton(onClick)
}

/**
 * The ride summary's launch action (RideSummaryContent): the ride's tracking link, made in [scope], goes out
 * through the share chooser (guess: the share the active ride's link is made for). The kind only tells merged
 * lambdas apart.
 */
class RideActionLauncher(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val context: android.content.Context,
    private val repository: app.ride.RideRepository,
    private val ride: com.seltetix.core.models.Ride,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { repository.createTrackingLink(ride.id)?.let { shareTrip(context, it, null) } }
    }
}

/** An offer's claim as Java starts it (LocationUpdateTask kind 1): ClaimOfferLambda's work; the continuation is unused. */
class RideSessionJob(
    private val offer: PassengerOffer,
    private val context: android.content.Context,
    private val offersState: androidx.compose.runtime.MutableState<List<PassengerOffer>>,
    private val claimingId: androidx.compose.runtime.MutableState<OfferUiException?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ClaimOfferLambda(offer, context, offersState, claimingId)(scope)
}

/** The promo tap's follow-up (LocationUpdateTask's promo kind): the message through fetchRideLambda; the continuation is unused. */
class ShipmentJob(
    private val content: payment2.ComposableContent,
    private val message: String?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetchRideLambda(content, message)
}

/** An offer's row as the offers list's lazy items call it (SavedPlaceItemLambda), with OfferItem's parameters named for the selection. */
@androidx.compose.runtime.Composable
fun OfferItem(offer: PassengerOffer, currentSelectedOfferId: Long, isSelected: Boolean, showSelection: Boolean, onSelect: Function0<*>) =
    OfferItem(offer, currentSelectedOfferId, isSelected, showSelection) { onSelect() }

/** The search reset's other task (ResetSearchAction kind 0): the message shown with its dismiss action (guess); the continuation is unused. */
class SuspendCallRunner(
    private val host: androidx.compose.material3.SnackbarHostState,
    private val message: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        host.showSnackbar(message, withDismissAction = true)
    }
}

/** ResolveAddressCoroutine as PickupLocationSync kind 0 launches it: the point's address text into [addressState]. */
class ResolveAddressCoroutine2(
    private val location: com.google.android.gms.maps.model.LatLng,
    private val languageCode: String,
    private val geocoder: androidx.compose.runtime.MutableState<Any?>,
    private val service: app.places.Geocoder2,
    private val addressState: androidx.compose.runtime.MutableState<String?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ResolveAddressCoroutine(location, languageCode, geocoder, service, addressState)(scope)
}

/** LatLngNameLoader as PickupLocationSync's other kind launches it: the point's name into [result]. */
class ResolvePointAddressCoroutine(
    private val location: com.google.android.gms.maps.model.LatLng,
    private val address: String,
    private val state: androidx.compose.runtime.MutableState<*>,
    private val geocoder: app.places.Geocoder2,
    private val result: androidx.compose.runtime.MutableState<String>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = LatLngNameLoader(location, address, state, geocoder, result).load()
}

/**
 * The booking sheet's vertical drag (PointerInputLambda's kinds): each drag amount is consumed and added to the offset
 * state that the drag's end (RideStateAction) reads and resets. The kind only tells the merged lambdas apart.
 */
class StateChangeLambda(private val kind: Int, private val offset: androidx.compose.runtime.MutableState<*>) :
    (androidx.compose.ui.input.pointer.PointerInputChange, Float) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(change: androidx.compose.ui.input.pointer.PointerInputChange, dragAmount: Float) {
        change.consume()
        (offset as androidx.compose.runtime.MutableState<Float>).value = (offset.value as Number).toFloat() + dragAmount
    }
}

/** The booking form's steps under the name ResetBookingStateLambda gives them. */
typealias BookingStep = RideStep

/** A flag's new value (DeferredAction's close when the list is empty). */
fun writeBoolean(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** The date picker's listener for a caller taking the one yyyy-MM-dd text (DeferredAction's date field). */
fun DatePickerListener(onDate: (String) -> Unit): DatePickerListener {
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    val handOn = object : kotlin.jvm.functions.Function1<List<String>, Unit> {
        override fun invoke(dates: List<String>) = onDate(dates.first())
    }
    return DatePickerListener(handOn)
}

/** LazyListContent over the untyped list RowItemsContent holds (the where-to row's saved-place options). */
@Suppress("UNCHECKED_CAST")
fun LazyListContent(kind: Int, items: List<Any?>): LazyListContent = LazyListContent(kind, items as List<SavedLocationOption>)

/** LocationItemContent with the untyped row clicks RowItemsContent hands it, each handed the clicked entry. */
@Suppress("UNCHECKED_CAST")
fun LocationItemContent(
    items: List<Any?>,
    primaryColor: Long,
    secondaryColor: Long,
    onSavedLocationClick: (Any?) -> Any?,
    onRecentPlaceClick: (Any?) -> Any?,
    onAddPlaceClick: () -> Unit,
): LocationItemContent = LocationItemContent(
    items as List<LocationListItem>, primaryColor, secondaryColor, { saved: SavedLocationHolder -> onSavedLocationClick(saved) },
    { place: AddressHolder -> onRecentPlaceClick(place) }, onAddPlaceClick,
)

/** Turns the map's gestures on or off, as MapTapHandler does while a tapped point's address is looked up. */
fun setMapEnabled(mapController: androidx.compose.runtime.MutableState<Any?>, enabled: Boolean) {
    (mapController.value as? org.maplibre.android.maps.MapLibreMap)?.uiSettings?.setAllGesturesEnabled(enabled)
}
