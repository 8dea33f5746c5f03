/*
 * Draws the passenger ride screen as layers in one Box: a full-size map, then a Column of address
 * and search content with one bottom panel picked by a chain of flags, then an animated trip
 * panel, two caller-driven sheets, a suggestions sheet and a search dialog. All inputs and
 * callbacks come from the constructor, and the class keeps no state of its own. Shared state lives
 * in the passed MutableState holders, which this code and its child composables both read and
 * write. Point-row clicks go through resetScreen, which sets mapReadyState and lockedState at
 * once, fires reset callbacks, then launches work on cameraState that applies the point type and
 * clears mapReadyState again.
 */
package app.ride2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.passenger.icons.dropoffPinIcon
import app.passenger.icons.pickupPinIcon
import app.passenger.icons.stopPinIcon
import app.passenger.ride.ConfirmLocationCard
import app.passenger.ride.PassengerDialog
import app.passenger.ride.RideOptionsPanel
import app.passenger.theme.PassengerPalette
import app.passenger.ui.CardContainer
import app.passenger.ui.PassengerScreenContent
import app.passenger.ui2.AuthState
import app.passenger.ui2.DrawerMenuContent
import app.passenger.ui2.LocationUnavailableContent
import app.passenger.ui2.PromoShareSheetContent
import app.passenger.ui2.RideKind
import app.passenger.ui2.RideLoadingContent
import app.passenger.ui2.RideScreenContent3
import app.passenger.ui2.ServiceSelectionContent
import app.passenger.ui2.StopType
import app.passenger.ui2.SuggestionDialogContent
import app.passenger.ui2.SuggestionsSheetContent
import app.passenger.ui2.TripContentRenderer
import app.passenger.ui2.showPassengerMap
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher

/**
 * Holds every input as a val, and invoke() is composable, so an instance is drawn by calling it
 * like a function. Callbacks are typed (Any?) -> Unit, so what their argument means is up to the
 * caller; this code passes them null, empty strings, booleans, LatLng values, labels and enum
 * values.
 */
class RideMapScreen(
    val pickupLatLng: LatLng?,
    val stopLatLng: LatLng?,
    val dropoffLatLng: LatLng?,
    val currentLatLng: LatLng?,
    val destinationLatLng: LatLng?,
    val isRideActive: Boolean,
    val actionType: AuthState,
    val stopType: LocationPointType,
    val isSearching: Boolean,
    val markers: List<Any>,
    val waypoints: List<Any>,
    val extraMarkers: List<Any>,
    val onPickupSelected: (Any?) -> Unit,
    val onDestinationChanged: (Any?) -> Unit,
    val onMarkerClick: (Any?) -> Unit,
    val isExpanded: Boolean,
    val isMapLocked: Boolean,
    val showsMapSection: Boolean,
    val showBottomSheet: Boolean,
    val onRideOptionSelected: (Any?) -> Unit,
    val colors: PassengerPalette,
    val showDrawer: Boolean,
    val onDrawerDismiss: (Any?) -> Unit,
    val pickupAddress: String,
    val currentAddress: String?,
    val destinationAddress: String?,
    val onPlaceSelected: (Any?) -> Unit,
    val onConfirm: () -> Unit,
    val isVisibleSheet: Boolean,
    val isEnabled: Boolean,
    val promoCode: String?,
    val onCallAction: () -> Unit,
    val onAddressSearch: (Any?) -> Unit,
    val onServiceSelected: (Any?) -> Unit,
    val serviceKey: String?,
    val appContext: Context,
    val placesClient: ActivityResultLauncher<*>,
    val onPickupConfirm: () -> Unit,
    val onZoneChanged: (Any?) -> Unit,
    val serviceOptions: List<Any>,
    val onOptionsChanged: (Any?) -> Unit,
    val isLoadingRoute: Boolean,
    val showPlaceholder: Boolean,
    val isScheduled: Boolean,
    val pickupLabel: String?,
    val dropoffLabel: String?,
    val driverName: String?,
    val estimatedPrice: Double?,
    val etaMinutes: Int?,
    val bottomPadding: Float,
    val rideOptions: List<Any>,
    val rideType: RideType,
    val serviceType: RideKind?,
    val onFareClick: (Any?) -> Unit,
    val onTipChanged: (Any?) -> Unit,
    val onNoteChanged: (Any?) -> Unit,
    val onRetry: () -> Unit,
    val onVehicleSelected: (Any?) -> Unit,
    val onLocationSearch: (Any?) -> Unit,
    val cameraState: CoroutineScope,
    val onStopRemoved: (Any?) -> Unit,
    val onStopAdded: (Any?) -> Unit,
    val onPaymentSelected: (Any?) -> Unit,
    val onMapMoved: (Any?) -> Unit,
    val onZoomChanged: (Any?) -> Unit,
    val onCameraIdle: (Any?) -> Unit,
    val onWaypointEdit: (Any?) -> Unit,
    val onDestinationEdit: (Any?) -> Unit,
    val onAnnotationTap: (Any?) -> Unit,
    val onRouteTap: (Any?) -> Unit,
    val pickupState: MutableState<Boolean>,
    val pendingServiceType: RideKind?,
    val onServiceChange: (Any?) -> Unit,
    val sheetVisibleState: MutableState<Boolean?>,
    val isLocationLoading: Boolean,
    val lockedState: MutableState<Boolean>,
    val rating: Double?,
    val isPromoted: Boolean,
    val isInstant: Boolean,
    val onRateClick: () -> Unit,
    val mapReadyState: MutableState<Boolean>,
    val onRideStatusChange: (Any?) -> Unit,
    val onCancel: () -> Unit,
    val onPaymentChange: (Any?) -> Unit,
    val paymentMethods: List<Any>,
    val cardLabel: String?,
    val cardNumber: String?,
    val paymentType: PaymentType,
    val isCashAllowed: Boolean,
    val driverPhone: String?,
    val vehiclePlate: String?,
    val isAirportTrip: Boolean,
    val fareEstimate: Double,
    val distanceKm: Double,
    val onMapGesture: (Any?) -> Unit,
    val cameraFollowState: MutableState<Boolean?>,
    val routeState: MutableState<Boolean?>,
    val promoText: String?,
    val onPromoApply: (Any?) -> Unit,
    val shareLink: String?,
    val history: List<Any>,
    val bottomSheetContent: (Any?, Any?) -> Unit,
    val onDriverSelect: (Any?) -> Unit,
    val suggestions: List<Any>,
    val onSuggestionPick: (Any?) -> Unit,
    val searchActiveState: MutableState<Boolean>,
) {
    // The opt-in is required because ModalBottomSheet is an experimental Material3 API.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Box children are drawn in declaration order, so the map is at the bottom and the search
        // dialog, declared last, sits above everything else.
        Box(Modifier.fillMaxSize()) {
            // The driver position is shown only when the current location is known, a ride is
            // active and pickupAddress equals currentAddress; otherwise the map gets null.
            // Example: ride active with pickupAddress "A" and currentAddress "B" gives null.
            val actualDriver = if (currentLatLng != null && isRideActive && pickupAddress == currentAddress) currentLatLng else null
            // A DROPOFF action always selects Dropoff, whatever stopType is; for any other action,
            // STOP gives Stop and every other point type gives Pickup. Example: action PICKUP with
            // point type DROP gives Pickup.
            val mapType = when (actionType) {
                AuthState.DROPOFF -> StopType.Dropoff
                else -> if (stopType == LocationPointType.STOP) StopType.Stop else StopType.Pickup
            }
            // Keyed on onPickupSelected, so the map keeps the same onMapReady lambda across
            // recompositions and gets a new one only when that callback changes; the lambda always
            // passes null.
            val onMapReady = remember(onPickupSelected) { { onPickupSelected(null) } }
            // All three pin sizes are fixed at 15.6f, loading is always false and
            // destinationAddress always null; stopLatLng is passed as destination and
            // destinationLatLng as driverHeading, and map taps go to onDestinationChanged.
            showPassengerMap(
                modifier = Modifier.fillMaxSize(),
                pickup = pickupLatLng,
                destination = stopLatLng,
                dropoff = dropoffLatLng,
                location = currentLatLng,
                driverLocation = actualDriver,
                driverHeading = destinationLatLng,
                pickupSize = 15.6f,
                stopSize = 15.6f,
                dropoffSize = 15.6f,
                isRideActive = isRideActive,
                selectingMode = mapType,
                isLoading = false,
                isSearching = isSearching,
                extraMarkers = markers,
                stopMarkers = waypoints,
                mapHeight = extraMarkers,
                destinationAddress = null,
                onMapReady = onMapReady,
                onMapClick = onDestinationChanged,
                onMarkerClick = onMarkerClick,
                colors = colors
            )
            // The top content comes first and the Spacer below pushes whichever bottom panel is
            // chosen to the bottom edge.
            Column(Modifier.fillMaxSize()) {
                // Clears the selected place with an empty string before confirming; the remember
                // keys make the lambda pick up new callbacks.
                val onPlaceConfirm = remember(onPlaceSelected, onConfirm) {
                    {
                        onPlaceSelected("")
                        onConfirm()
                    }
                }
                // Sends the current serviceKey to onAddressSearch, then passes the launcher itself
                // to onServiceSelected. serviceKey is a key, so a changed key gives a new lambda
                // instead of one that still sends the old value.
                val onSearchClick = remember(onAddressSearch, onServiceSelected, serviceKey, appContext, placesClient) {
                    {
                        onAddressSearch(serviceKey)
                        onServiceSelected(placesClient)
                    }
                }
                // Not keyed, because pickupState is a captured MutableState<Any?> and the write always
                // goes to the current holder.
                val onOpenPickupSheet = remember { { pickupState.value = true } }
                // isSearching is a key because the branch is fixed when the lambda is built: while
                // searching it only calls onPickupSelected(false); otherwise it confirms the
                // pickup and then resets the zone with null.
                val onPickupAction = remember(isSearching, onPickupConfirm, onZoneChanged, onPickupSelected) {
                    {
                        if (isSearching) {
                            onPickupSelected(false)
                        } else {
                            onPickupConfirm()
                            onZoneChanged(null)
                        }
                    }
                }
                // Arguments are positional, so their order must match the parameter order of
                // PassengerScreenContent.
                PassengerScreenContent(
                    destinationAddress,
                    onPlaceSelected,
                    onPlaceConfirm,
                    isVisibleSheet,
                    isRideActive,
                    isEnabled,
                    promoCode,
                    onCallAction,
                    onSearchClick,
                    onOpenPickupSheet,
                    onPickupAction,
                    serviceOptions,
                    onOptionsChanged
                )
                // Weight 1f takes all the height left in the Column, so the panel chosen below
                // sits at the bottom of the screen.
                Spacer(Modifier.weight(1f))
                // Only the first true branch renders: route loading, then active ride, then
                // placeholder, then expanded and scheduled, then the options panel. When none
                // matches, nothing is drawn below the Spacer.
                if (isLoadingRoute) {
                    CardContainer(Modifier.padding(16.dp)) {
                        // The sheetVisibleState holder is handed over so the service selection
                        // content can change it.
                        ServiceSelectionContent(pendingServiceType, onServiceChange, sheetVisibleState)
                    }
                } else if (isRideActive) {
                    // During an active ride with no current location, a card for the current point
                    // type is shown instead of the confirm card.
                    if (currentLatLng == null) {
                        CardContainer(Modifier.padding(16.dp)) {
                            LocationUnavailableContent(stopType)
                        }
                    } else {
                        Box(Modifier.fillMaxWidth()) {
                            // Any point type other than PICKUP or STOP is treated as dropoff by
                            // every when chain below.
                            val isPickup = stopType == LocationPointType.PICKUP
                            val isStop = stopType == LocationPointType.STOP
                            // Only these five kinds are kept; any other kind, or null, becomes
                            // null, so no service name is shown.
                            val selectedService = when (serviceType) {
                                RideKind.KIA, RideKind.PICKUP, RideKind.LIFTING, RideKind.TUKTUK, RideKind.AIRPORT -> serviceType
                                else -> null
                            }
                            // The service name is used only for pickup wording; stop and dropoff
                            // titles ignore it.
                            val serviceName = when (selectedService) {
                                RideKind.KIA -> stringResource(R.string.passenger_ride_tab_kia)
                                RideKind.PICKUP -> stringResource(R.string.passenger_service_pickup)
                                RideKind.LIFTING -> stringResource(R.string.passenger_service_lifting)
                                RideKind.TUKTUK -> stringResource(R.string.passenger_service_tuktuk)
                                RideKind.AIRPORT -> stringResource(R.string.passenger_service_airport)
                                else -> null
                            }
                            // The loading text replaces the address only when location is loading
                            // and the address is blank; while loading with a non-blank address,
                            // the address is shown.
                            val addressText = if (isLocationLoading && pickupAddress.isBlank()) {
                                stringResource(R.string.passenger_location_loading)
                            } else {
                                pickupAddress
                            }
                            // The service-specific title is used only for pickup with a known
                            // service. Example: point PICKUP with TUKTUK selects
                            // passenger_pickup_point_for_service, formatted with the tuktuk name.
                            val titleRes = when {
                                isPickup && serviceName != null -> R.string.passenger_pickup_point_for_service
                                isPickup -> R.string.parity18f_pickup_point
                                isStop -> R.string.parity18f_stop_point
                                else -> R.string.parity18f_dropoff_point
                            }
                            // Format arguments are given only when the service-specific resource
                            // was chosen, and are spread into the stringResource vararg; the other
                            // resources get an empty array.
                            val titleArgs = if (isPickup && serviceName != null) arrayOf(serviceName) else emptyArray<Any>()
                            val title = stringResource(titleRes, *titleArgs)
                            // Follows the same branching as the title, so the button label and the
                            // title always refer to the same point.
                            val confirmRes = when {
                                isPickup && serviceName != null -> R.string.passenger_confirm_pickup_for_service
                                isPickup -> R.string.parity18f_confirm_pickup
                                isStop -> R.string.parity18f_confirm_stop
                                else -> R.string.parity18f_confirm_dropoff
                            }
                            val confirmArgs = if (isPickup && serviceName != null) arrayOf(serviceName) else emptyArray<Any>()
                            val confirmLabel = stringResource(confirmRes, *confirmArgs)
                            // The accent color and the icon below are picked by the same
                            // point-type test.
                            val accentColor = if (isPickup) {
                                colors.pickupAccent
                            } else if (isStop) {
                                colors.stopAccent
                            } else {
                                colors.dropoffAccent
                            }
                            val icon = if (isPickup) pickupPinIcon() else if (isStop) stopPinIcon() else dropoffPinIcon()
                            // Confirm is disabled while loading, when the address is blank, or
                            // when pickupAddress equals currentAddress. That equality is the same
                            // one that shows the driver on the map, so whenever the driver is
                            // drawn, confirm is off. Example: "X" and "X" disables it.
                            val isConfirmDisabled = isLocationLoading || pickupAddress.isBlank() || pickupAddress == currentAddress
                            // Not remembered, so a new lambda is built on each recomposition.
                            // currentLatLng is non-null in this branch. Callbacks for the point
                            // type run first, then the shared callbacks, and lockedState is
                            // cleared last.
                            val onConfirmLocation = {
                                when (stopType) {
                                    // Pickup and dropoff each send the location, the address and a
                                    // label; stop sends only the location and the address.
                                    LocationPointType.PICKUP -> {
                                        onWaypointEdit(currentLatLng)
                                        onAnnotationTap(pickupAddress)
                                        onFareClick(pickupLabel)
                                    }
                                    LocationPointType.STOP -> {
                                        onStopAdded(currentLatLng)
                                        onStopRemoved(pickupAddress)
                                    }
                                    else -> {
                                        onDestinationEdit(currentLatLng)
                                        onRouteTap(pickupAddress)
                                        onTipChanged(dropoffLabel)
                                    }
                                }
                                onNoteChanged(driverName)
                                onVehicleSelected(null)
                                onLocationSearch("")
                                onZoomChanged(null)
                                onCameraIdle(null)
                                onMapMoved(isExpanded)
                                lockedState.value = false
                            }
                            // bottomPadding is a Float turned into dp, and is passed again to the
                            // options panel.
                            ConfirmLocationCard(
                                Modifier.padding(bottom = bottomPadding.dp),
                                addressText,
                                title,
                                confirmLabel,
                                onConfirmLocation,
                                isConfirmDisabled,
                                accentColor,
                                icon
                            )
                        }
                    }
                } else if (showPlaceholder) {
                    // The placeholder card shows only when no route is loading and no ride is
                    // active.
                    CardContainer(Modifier.padding(16.dp)) {
                        RideLoadingContent(colors)
                    }
                } else if (isExpanded && isScheduled) {
                    // This card needs both isExpanded and isScheduled; isScheduled also blocks the
                    // options panel below.
                    CardContainer(Modifier.padding(16.dp)) {
                        RideScreenContent3(pickupLabel, dropoffLabel, rating, isPromoted, isInstant, onRateClick, onTipChanged)
                    }
                } else if (!mapReadyState.value && !isMapLocked && !isScheduled &&
                    (!showsMapSection || pickupLatLng == null || stopLatLng == null)
                ) {
                    // All three point handlers pass true, so each opens search with the lock set.
                    // The dropoff handler differs by both action type and point type.
                    val onPickupPointClick = {
                        resetScreen(
                            onFareClick, onTipChanged, onPlaceSelected, onConfirm, onNoteChanged, onRetry,
                            onVehicleSelected, onLocationSearch, cameraState, mapReadyState, lockedState,
                            onStopRemoved, onStopAdded, onPaymentSelected, onMapMoved,
                            AuthState.PICKUP, LocationPointType.PICKUP, true
                        )
                    }
                    // Pairs the PICKUP action with the STOP point type, so the map mode chosen
                    // near the top becomes Stop.
                    val onStopPointClick = {
                        resetScreen(
                            onFareClick, onTipChanged, onPlaceSelected, onConfirm, onNoteChanged, onRetry,
                            onVehicleSelected, onLocationSearch, cameraState, mapReadyState, lockedState,
                            onStopRemoved, onStopAdded, onPaymentSelected, onMapMoved,
                            AuthState.PICKUP, LocationPointType.STOP, true
                        )
                    }
                    // Unlike the other two handlers, this one uses the DROPOFF action, which makes
                    // the map mode Dropoff whatever the point type is.
                    val onDropoffPointClick = {
                        resetScreen(
                            onFareClick, onTipChanged, onPlaceSelected, onConfirm, onNoteChanged, onRetry,
                            onVehicleSelected, onLocationSearch, cameraState, mapReadyState, lockedState,
                            onStopRemoved, onStopAdded, onPaymentSelected, onMapMoved,
                            AuthState.DROPOFF, LocationPointType.DROP, true
                        )
                    }
                    // Fires only the zoom and camera-idle callbacks, both with null.
                    val onMapControls = {
                        onZoomChanged(null)
                        onCameraIdle(null)
                    }
                    // Runs every reset callback at once without touching mapReadyState or
                    // lockedState, unlike resetScreen. It ends by clearing the place, confirming,
                    // and then calling onNoteChanged(false), where resetScreen passes true.
                    val onClearRoute = {
                        onStopRemoved(null)
                        onStopAdded(null)
                        onFareClick(false)
                        onTipChanged(false)
                        onWaypointEdit(null)
                        onDestinationEdit(null)
                        onZoomChanged(null)
                        onRetry()
                        onAnnotationTap(null)
                        onRouteTap(null)
                        onCameraIdle(null)
                        onVehicleSelected(null)
                        onLocationSearch("")
                        onMapMoved(null)
                        onPaymentSelected(null)
                        onPlaceSelected("")
                        onConfirm()
                        onNoteChanged(false)
                    }
                    // Removes only the stop and calls onFareClick(false); the other points are
                    // left as they are.
                    val onRemoveStop = {
                        onStopRemoved(null)
                        onFareClick(false)
                    }
                    // Shown only when mapReadyState is false, the map is not locked, the ride is
                    // not scheduled, and the map section is hidden or pickup or stop is missing.
                    // Example: a shown map section with both pickup and stop set hides it. Because
                    // resetScreen sets mapReadyState true at once, the panel also disappears while
                    // a reset is running.
                    RideOptionsPanel(
                        pickupLatLng,
                        stopLatLng,
                        dropoffLatLng,
                        pickupLabel,
                        dropoffLabel,
                        driverName,
                        estimatedPrice,
                        etaMinutes,
                        bottomPadding,
                        rideOptions,
                        rideType,
                        serviceType,
                        onPickupPointClick,
                        onStopPointClick,
                        onDropoffPointClick,
                        onMapControls,
                        onClearRoute,
                        onRemoveStop
                    )
                }
            }
            // Visible only when collapsed, map locked and map section hidden. The slide offset is
            // the full height, so the panel enters from below and leaves downward; entering takes
            // 220 ms and leaving 180 ms.
            AnimatedVisibility(
                visible = !isExpanded && isMapLocked && !showsMapSection,
                enter = fadeIn(tween(220)) + slideInVertically(tween(220)) { fullHeight -> fullHeight },
                exit = fadeOut(tween(180)) + slideOutVertically(tween(180)) { fullHeight -> fullHeight }
            ) {
                // All arguments are positional and must match the parameter order of
                // TripContentRenderer.
                TripContentRenderer(
                    rideOptions, rideType, onRideStatusChange, onCancel, onFareClick, onStopRemoved,
                    onDrawerDismiss, onRideOptionSelected, onPaymentChange, paymentMethods, cardLabel, cardNumber,
                    paymentType, isCashAllowed, driverPhone, vehiclePlate, isAirportTrip, estimatedPrice,
                    etaMinutes, isInstant, fareEstimate, distanceKm, onMapGesture, serviceType
                )
            }
            // The sheet's visibility is set by the caller's showBottomSheet, so dismissing closes
            // it only if the caller reacts to onRideOptionSelected(null). Dismissing also sets
            // both state holders to false.
            if (showBottomSheet) {
                ModalBottomSheet(
                    onDismissRequest = {
                        onRideOptionSelected(null)
                        cameraFollowState.value = false
                        routeState.value = false
                    },
                    containerColor = colors.sheetBackground
                ) {
                    // Gets the same cameraFollowState and routeState holders that dismissal
                    // resets, so the sheet content can change them too.
                    PromoShareSheetContent(
                        colors, promoText, driverPhone, onPromoApply, shareLink, cameraState, history,
                        bottomSheetContent, onRideOptionSelected, cameraFollowState, routeState
                    )
                }
            }
            // Also caller-driven: dismissing only reports false through onDrawerDismiss, and the
            // sheet stays open until showDrawer turns false.
            if (showDrawer) {
                ModalBottomSheet(
                    onDismissRequest = { onDrawerDismiss(false) },
                    containerColor = colors.sheetBackground
                ) {
                    // Receives lockedState along with the reset callbacks, so menu actions can
                    // change the lock that drives the trip panel and options panel.
                    DrawerMenuContent(
                        colors, onDriverSelect, isAirportTrip, onDrawerDismiss, onFareClick, onTipChanged,
                        onPlaceSelected, onConfirm, onRetry, onVehicleSelected, onLocationSearch, onStopRemoved,
                        onStopAdded, onPaymentSelected, onMapMoved, onNoteChanged, dropoffLatLng, onZoomChanged,
                        onCameraIdle, lockedState
                    )
                }
            }
            // The only sheet whose visibility is held here: onOpenPickupSheet sets pickupState
            // true, dismissing sets it false, and the content gets the holder so it can close the
            // sheet itself.
            if (pickupState.value) {
                ModalBottomSheet(
                    onDismissRequest = { pickupState.value = false },
                    containerColor = colors.sheetBackground
                ) {
                    // searchActiveState is passed in so the suggestions sheet can open the search
                    // dialog below.
                    SuggestionsSheetContent(suggestions, colors, pickupState, onSuggestionPick, searchActiveState)
                }
            }
            // Drawn last in the Box, so it sits above every sheet. Turning off the platform
            // default width lets the dialog set its own width.
            if (searchActiveState.value) {
                PassengerDialog(
                    { searchActiveState.value = false },
                    DialogProperties(usePlatformDefaultWidth = false)
                ) {
                    // Gets the holder so the content can close the dialog by setting it false.
                    SuggestionDialogContent(colors, onSuggestionPick, searchActiveState)
                }
            }
        }
    }

    // resetScreen takes every callback and holder as a parameter, so it depends on no instance;
    // JvmStatic also exposes it as a static method to Java callers.
    companion object {
        // Clears the current selection and restarts location picking for the given point.
        @JvmStatic
        fun resetScreen(
            onFareClick: (Any?) -> Unit,
            onTipChanged: (Any?) -> Unit,
            onPlaceSelected: (Any?) -> Unit,
            onConfirm: () -> Unit,
            onNoteChanged: (Any?) -> Unit,
            onRetry: () -> Unit,
            onVehicleSelected: (Any?) -> Unit,
            onLocationSearch: (Any?) -> Unit,
            cameraState: CoroutineScope,
            mapReadyState: MutableState<Boolean>,
            lockedState: MutableState<Boolean>,
            onStopRemoved: (Any?) -> Unit,
            onStopAdded: (Any?) -> Unit,
            onPaymentSelected: (Any?) -> Unit,
            onMapMoved: (Any?) -> Unit,
            actionType: AuthState,
            stopType: LocationPointType,
            shouldOpenSearch: Boolean,
        ) {
            // Set first, so the options panel, which needs mapReadyState false, is hidden for the
            // whole reset; the launched block clears it again at its end.
            mapReadyState.value = true
            // The lock takes the given flag directly; each caller in this class passes true.
            lockedState.value = shouldOpenSearch
            // These calls run in order before resetScreen returns; the same calls and values
            // appear in onClearRoute, except that onNoteChanged gets true here.
            onFareClick(false)
            onTipChanged(false)
            onPlaceSelected("")
            onConfirm()
            onNoteChanged(true)
            onRetry()
            onVehicleSelected(null)
            onLocationSearch("")
            // Work launched on cameraState may run after resetScreen returns, depending on the
            // scope's dispatcher. If the scope is cancelled first, mapReadyState stays true and
            // the options panel stays hidden.
            cameraState.launch {
                // The action and point type reach the caller only through these two callbacks,
                // after the synchronous reset above.
                onStopRemoved(actionType)
                onStopAdded(stopType)
                // Vehicle and search are cleared a second time here, after the point type has been
                // applied.
                onVehicleSelected(null)
                onLocationSearch("")
                onPaymentSelected(null)
                onMapMoved(null)
                // Clearing this last lets the options panel show again if its other conditions
                // hold.
                mapReadyState.value = false
            }
        }
    }
}
