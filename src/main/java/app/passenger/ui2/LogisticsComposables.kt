package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.passenger.theme.LocalPassengerPalette
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.LogisticsCargoDetails
import com.seltetix.core.models.LogisticsCategory
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.foundation.border

/**
 * The logistics booking screen and the pieces of its form. The form (LogisticsContentLambda) and
 * the Java callers pass the composer and flags themselves; each such member draws its piece in a
 * composable group of its own.
 */
object LogisticsComposables {
    /** The unavailable city's button label (ScreenContentLambda4 kind 8): back (guess). */
    @JvmField
    val buttonContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.toptaxi.passenger.R.string.common_back)) }

    /** The city's empty state and the price note, as ScreenContentRunner 0 and 1 restart them (changed flags first). */
    @JvmStatic
    fun EmptyCityState(changed: Int, composer: Composer) = composer.content { EmptyCityStateContent() }

    @JvmStatic
    fun InfoCard(changed: Int, composer: Composer) = composer.content { LogisticsInfoCardContent() }

    /** The point picker of a logistics end (ScreenContentLambda3 kind 0): the tuk-tuk's full-screen picker for that end. */
    @JvmStatic
    @Composable
    fun LocationPickerCard(
        kind: LocationKind, location: LatLng?, address: String, currentLocation: LatLng?, isResolving: Boolean, hasLocationPermission: Boolean,
        searchQuery: String, suggestions: List<maps.PlaceSuggestion>, onSearchQueryChange: (String) -> Unit, onSuggestionSelected: (maps.PlaceSuggestion) -> Unit,
        onUseMyLocation: () -> Unit, onCurrentLocationConsumed: () -> Unit, onCameraIdle: (LatLng) -> Unit, onBack: () -> Unit, onConfirm: () -> Unit,
        onOpenAssistant: ((String) -> Unit)?, savedLocations: List<com.seltetix.core.models.SavedLocation>,
        onSavedLocationSelected: (com.seltetix.core.models.SavedLocation) -> Unit,
    ) = showLocationPickerRow(
        if (kind == LocationKind.Pickup) LocationPickMode.Pickup else LocationPickMode.Dropoff, location, address, currentLocation, isResolving,
        hasLocationPermission, searchQuery, suggestions, onSearchQueryChange, onSuggestionSelected, onUseMyLocation, onCurrentLocationConsumed,
        onCameraIdle, onBack, onConfirm, onOpenAssistant, savedLocations, onSavedLocationSelected,
    )

    /** The pickup and KIA tabs (ScreenComposable kind 5), see app.passenger.ui2.VehicleTabs. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun VehicleTabs(selected: RideServiceKind, onSelect: (Any?) -> Unit) = app.passenger.ui2.VehicleTabs(selected, onSelect)

    /** The cargo title, type chips and loading help (DispatchingComposable's kind 0): CargoTypeCard. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun CargoTypeChips(title: String, onValueChange: (String) -> Unit, selectedType: com.seltetix.core.models.LogisticsCargoDetails.CargoType,
        onTypeSelected: (com.seltetix.core.models.LogisticsCargoDetails.CargoType) -> Unit, enabled: Boolean, onHelpClick: (Boolean) -> Unit) =
        CargoTypeCard(title, onValueChange, selectedType, onTypeSelected, enabled, onHelpClick)

    /** A trip's summary before it starts (RideOptionsRunner's restart), see app.passenger.ui2.RideSummary. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun RideSummary(
        modifier: Modifier, label: String, pickup: com.google.android.gms.maps.model.LatLng, destination: com.google.android.gms.maps.model.LatLng, stops: List<*>,
        rideType: com.seltetix.core.models.RideType, onStart: (Any?) -> Unit, onRateRide: () -> Unit, onCancelDeparture: () -> Unit, onOtherAction: () -> Unit,
        onCancel: () -> Unit, onClickTake: () -> Unit, onDismiss: (Any?) -> Unit, paymentType: com.seltetix.core.models.PaymentType, otherRideKind: Boolean,
        subtitle: String, show: Boolean, price: Double, tip: Double?, dismissStyle: Int?, popupStyle: RideKind,
    ) = app.passenger.ui2.RideSummary(modifier, label, pickup, destination, stops, rideType, onStart, onRateRide, onCancelDeparture, onOtherAction,
        onCancel, onClickTake, onDismiss, paymentType, otherRideKind, subtitle, show, price, tip, dismissStyle, popupStyle)

    /** A label at the start of the row and its value at the end (StringsLambda mode 4). */
    @JvmStatic
    @Composable
    fun LabelValueRow(label: String, value: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, fontWeight = FontWeight.SemiBold)
        }
    }


    /** The address text of a point, as AddressLookup resolves and stores it (the pin lookups' resolveAddressText). */
    suspend fun resolveAddressText(current: String?, scope: androidx.compose.runtime.State<*>, repository: app.places.PlacesRepository, loc: com.google.android.gms.maps.model.LatLng): String =
        app.passenger.ui2.resolveAddressText(current, scope, repository, loc)

    /** A logistics vehicle to choose (SwitchLambda kind 1): its name and description, outlined while selected. */
    @JvmStatic
    @Composable
    fun VehicleOptionRow(preset: LogisticsVehiclePreset, selected: Boolean, onClick: () -> Unit) {
        androidx.compose.material3.Card(
            onClick, Modifier.fillMaxWidth(),
            border = if (selected) androidx.compose.foundation.BorderStroke(2.dp, androidx.compose.material3.MaterialTheme.colorScheme.primary) else null,
        ) {
            Column(Modifier.padding(12.dp)) {
                Text(preset.name, fontWeight = FontWeight.SemiBold)
                Text(preset.description, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
        }
    }

    /** The screen of routes logistics/book, logistics/book/{service}, shipping/book and lifting/book. */
    @JvmStatic
    @Composable
    fun LogisticsScreen(
        onBack: () -> Unit,
        onShipmentCreated: (String) -> Unit,
        onHistory: () -> Unit,
        onNavigateTab: (String) -> Unit,
        forcedService: LogisticsServiceType? = null,
        forcedPickupKind: RideServiceKind? = null,
        initialShipmentId: String? = null,
    ) = app.passenger.ui2.LogisticsScreen(onBack, onShipmentCreated, onHistory, onNavigateTab, forcedService, forcedPickupKind, initialShipmentId)

    /** The service the form works on. */
    @JvmStatic
    fun serviceTypeOf(state: MutableState<LogisticsServiceType>): LogisticsServiceType = state.value

    /**
     * The form's submit: with both points chosen, the shipment is built and stored (ShipmentCreator)
     * and [onDone] gets its id; without them [dropText] becomes the form's error. A submit already
     * running ([submitting]) is not started again.
     */
    @JvmStatic
    fun submit(
        requestId: String, submitting: AtomicBoolean, scope: CoroutineScope, pickupText: String, dropText: String,
        stateC: MutableState<Any?>, stateD: MutableState<Any?>, stateE: MutableState<Any?>, stateF: MutableState<Any?>,
        preset: LogisticsVehiclePreset?, context: Context, repository: app.ride.LogisticsRepository, onDone: (Any?) -> Unit,
        stateK: MutableState<Any?>, stateL: MutableState<Any?>, stateM: MutableState<Any?>, stateN: MutableState<Any?>,
        stateO: MutableState<Any?>, stateP: MutableState<Any?>, stateQ: MutableState<Any?>, stateR: MutableState<Any?>,
        stateS: MutableState<Any?>, stateT: MutableState<Any?>, stateU: MutableState<Any?>, stateV: MutableState<Any?>,
        stateW: MutableState<Any?>, stateX: MutableState<Any?>, stateY: MutableState<Any?>, stateZ: MutableState<Any?>,
        stateA0: MutableState<Any?>,
    ) {
        val pickup = stateC.value as LatLng?
        val dropoff = stateD.value as LatLng?
        if (pickup == null || dropoff == null) {
            stateE.value = dropText
            return
        }
        if (submitting.getAndSet(true)) return
        stateE.value = null
        stateF.value = true
        val creator = ShipmentCreator(
            pickup, dropoff, preset, requestId, pickupText, context, repository, { id -> onDone(id) }, submitting,
            stateK.cast<User?>(), stateL.cast(), stateM.cast(), stateN.cast(), stateO.cast(), stateP.cast(), stateQ.cast(),
            stateR.cast(), stateS.cast(), stateT.cast(), stateU.cast(), stateV.cast(), stateW.cast(), stateX.cast(), stateY.cast(),
            stateZ.cast(), stateA0.cast(), stateE.cast(), stateF.cast(),
        )
        scope.launch { creator.submit() }
    }

    /**
     * The submit in the form the Java click handler (ResetFormAction) calls it: the chosen
     * [option] stands as the preset of its id; an id of no logistics service sends no preset.
     */
    @JvmStatic
    fun requestRoute(
        requestId: String, submitting: AtomicBoolean, scope: CoroutineScope, pickupText: String, dropText: String,
        stateC: MutableState<Any?>, stateD: MutableState<Any?>, stateE: MutableState<Any?>, stateF: MutableState<Any?>,
        option: VehicleOption?, context: Context, repository: app.ride.LogisticsRepository, onDone: (Any?) -> Unit,
        stateK: MutableState<Any?>, stateL: MutableState<Any?>, stateM: MutableState<Any?>, stateN: MutableState<Any?>,
        stateO: MutableState<Any?>, stateP: MutableState<Any?>, stateQ: MutableState<Any?>, stateR: MutableState<Any?>,
        stateS: MutableState<Any?>, stateT: MutableState<Any?>, stateU: MutableState<Any?>, stateV: MutableState<Any?>,
        stateW: MutableState<Any?>, stateX: MutableState<Any?>, stateY: MutableState<Any?>, stateZ: MutableState<Any?>,
        stateA0: MutableState<Any?>,
    ) = submit(
        requestId, submitting, scope, pickupText, dropText, stateC, stateD, stateE, stateF,
        option?.let { o -> serviceTypeOf(o.id)?.let { LogisticsVehiclePreset(o.id, it, null, "", o.title, "", "", null, 0) } },
        context, repository, onDone, stateK, stateL, stateM, stateN, stateO, stateP, stateQ, stateR, stateS, stateT, stateU,
        stateV, stateW, stateX, stateY, stateZ, stateA0,
    )

    @Suppress("UNCHECKED_CAST")
    private fun <T> MutableState<Any?>.cast() = this as MutableState<T>

    private fun draw(composer: Composer, key: Int, content: @Composable () -> Unit) = drawIn(composer, key, content)

    /** The compact sheet when the chosen route has no vehicle: a note and a way back to the route. */
    @JvmStatic
    fun CompactRouteEmptyState(modifier: Modifier, onReset: () -> Unit, composer: Composer, changed: Int) = draw(composer, 1_401) {
        Column(modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.passenger_logistics_unavailable_city), color = LocalPassengerPalette.current.textPrimary)
            Button(onClick = onReset) { Text(stringResource(R.string.passenger_logistics_step_location_hint)) }
        }
    }

    /**
     * The booking sheet once the route is chosen: the route with its edits, the vehicles of the
     * service ([vehicles], RideTypes), the payment, the price and the submit.
     */
    @JvmStatic
    fun CompactLogisticsSheet(
        modifier: Modifier, title: String, pickup: LatLng?, dropoff: LatLng?, vehicles: List<Any>, selected: RideType,
        onVehicleSelect: (Any?) -> Unit, onEditPickup: () -> Unit, onEditDropoff: () -> Unit, onBack: () -> Unit,
        onMyLocation: () -> Unit, onSubmit: () -> Unit, onPaymentChange: (Any?) -> Unit, paymentType: PaymentType,
        showCouponField: Boolean, error: String?, submitting: Boolean, price: Double, estimatedWeight: Double?, maxWeight: Int?,
        mode: CompactSheetMode, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = draw(composer, 1_402) {
        val palette = LocalPassengerPalette.current
        Box(modifier) {
            showPassengerMap(modifier = Modifier.fillMaxSize(), origin = pickup, destination = dropoff, pickup = pickup, dropoff = dropoff, showPin = false, onPick = {})
            Row(Modifier.padding(12.dp)) {
                IconButton(onClick = onBack, modifier = Modifier.background(palette.surfaceElevated, RoundedCornerShape(20.dp))) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back))
                }
                Spacer(Modifier.weight(1f))
                IconButton(onClick = onMyLocation, modifier = Modifier.background(palette.surfaceElevated, RoundedCornerShape(20.dp))) {
                    Icon(Icons.Filled.MyLocation, stringResource(R.string.passenger_current_location))
                }
            }
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                    .background(palette.card, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = palette.textPrimary)
                RoutePointRow(stringResource(R.string.passenger_logistics_pickup), onEditPickup)
                RoutePointRow(stringResource(R.string.passenger_logistics_dropoff), onEditDropoff)
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (vehicle in vehicles.filterIsInstance<RideType>()) {
                        FilterChip(selected = vehicle.id == selected.id, onClick = { onVehicleSelect(vehicle) }, label = { Text(vehicle.name) })
                    }
                }
                if (estimatedWeight != null || maxWeight != null) {
                    Text(
                        listOfNotNull(estimatedWeight?.let { "$it t" }, maxWeight?.let { "≤ $it t" }).joinToString(" · "),
                        color = palette.textSecondary, style = MaterialTheme.typography.bodySmall,
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (type in listOf(PaymentType.cash, PaymentType.wallet)) {
                        FilterChip(selected = paymentType == type, onClick = { onPaymentChange(type) }, label = { Text(paymentLabel(type)) })
                    }
                }
                if (showCouponField) Text(stringResource(R.string.passenger_promo_title), color = palette.textSecondary, style = MaterialTheme.typography.bodySmall)
                PriceRow(stringResource(R.string.passenger_logistics_estimated_price), formatPrice(price))
                if (error != null) Text(error, color = palette.error)
                Button(onClick = onSubmit, enabled = !submitting, modifier = Modifier.fillMaxWidth().height(52.dp)) {
                    if (submitting) CircularProgressIndicator(Modifier.size(22.dp), strokeWidth = 2.dp)
                    else Text(stringResource(R.string.passenger_logistics_submit))
                }
            }
        }
    }

    @Composable
    private fun RoutePointRow(label: String, onEdit: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onEdit), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = LocalPassengerPalette.current.textPrimary)
            Icon(Icons.Filled.Edit, null, tint = LocalPassengerPalette.current.primary)
        }
    }

    /** A step's header: its icon, title and hint. */
    @JvmStatic
    fun StepHeader(title: String, hint: String, icon: ImageVector, done: Boolean, composer: Composer, changed: Int, default: Int) =
        draw(composer, 1_403) {
            val palette = LocalPassengerPalette.current
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Icon(icon, null, tint = if (done) palette.success else palette.primary)
                Column {
                    Text(title, fontWeight = FontWeight.SemiBold, color = palette.textPrimary)
                    Text(hint, style = MaterialTheme.typography.bodySmall, color = palette.textSecondary)
                }
            }
        }

    @JvmStatic
    fun SectionDivider(changed: Int, composer: Composer) = draw(composer, 1_404) {
        HorizontalDivider(color = LocalPassengerPalette.current.separator)
    }

    /**
     * A location field: its label and address (or that none is chosen, with the way to pick one on
     * the map), and the user's saved places to pick from.
     */
    @JvmStatic
    fun LocationField(
        label: String, address: String, saved: SavedLocation?, onClick: () -> Unit, savedLocations: List<SavedLocation>?,
        onSavedSelect: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = draw(composer, 1_405) {
        val palette = LocalPassengerPalette.current
        Column(
            Modifier.fillMaxWidth().background(palette.field, RoundedCornerShape(16.dp)).clickable(onClick = onClick).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(label, style = MaterialTheme.typography.labelMedium, color = palette.textSecondary)
            if (address.isBlank()) {
                Text(stringResource(R.string.passenger_logistics_no_location), color = palette.textSecondary)
                Text(stringResource(R.string.passenger_logistics_pick_on_map), color = palette.primary, fontWeight = FontWeight.SemiBold)
            } else {
                Text(address, color = palette.textPrimary, fontWeight = FontWeight.Medium)
            }
            val places = savedLocations.orEmpty()
            if (places.isNotEmpty()) {
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (place in places) {
                        FilterChip(selected = place.id == saved?.id, onClick = { onSavedSelect(place) }, label = { Text(place.title) })
                    }
                }
            }
        }
    }

    /** A saved place's row: the location field under the name ScreenLambda's kind 1 calls it by. */
    @JvmStatic
    fun SavedLocationRow(
        label: String, address: String, saved: SavedLocation?, onClick: () -> Unit, savedLocations: List<SavedLocation>?,
        onSavedSelect: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = LocationField(label, address, saved, onClick, savedLocations, onSavedSelect, composer, changed)

    /** Cargo or crane. */
    @JvmStatic
    fun ServiceTypeSelector(selected: LogisticsServiceType, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) = draw(composer, 1_406) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(selected == LogisticsServiceType.cargo, { onSelect(LogisticsServiceType.cargo) }, { Text(stringResource(R.string.passenger_logistics_service_cargo)) })
            FilterChip(selected != LogisticsServiceType.cargo, { onSelect(LogisticsServiceType.crane) }, { Text(stringResource(R.string.passenger_service_lifting)) })
        }
    }

    @JvmStatic
    fun CategorySelector(
        categories: ArrayList<LogisticsCategory>, selected: LogisticsCategory?, label: (Any?) -> Any?, onSelect: (Any?) -> Unit,
        composer: Composer, changed: Int,
    ) = draw(composer, 1_407) {
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (category in categories) {
                FilterChip(category == selected, { onSelect(category) }, { Text(label(category) as String? ?: category.name) })
            }
        }
    }

    /** The sender's and receiver's names and phones. */
    @JvmStatic
    fun CargoDetailsTextFields(
        pickupName: String, pickupPhone: String, dropoffName: String, dropoffPhone: String, onPickupName: (Any?) -> Unit,
        onPickupPhone: (Any?) -> Unit, onDropoffName: (Any?) -> Unit, onDropoffPhone: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = draw(composer, 1_408) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TextInput(pickupName, onPickupName, stringResource(R.string.passenger_topbox_payer_sender))
            TextInput(pickupPhone, onPickupPhone, stringResource(R.string.passenger_profile_phone), KeyboardType.Phone)
            TextInput(dropoffName, onDropoffName, stringResource(R.string.passenger_logistics_dropoff))
            TextInput(dropoffPhone, onDropoffPhone, stringResource(R.string.passenger_profile_phone), KeyboardType.Phone)
        }
    }

    @Composable
    private fun TextInput(value: String, onChange: (Any?) -> Unit, label: String, type: KeyboardType = KeyboardType.Text) {
        OutlinedTextField(
            value = value, onValueChange = { onChange(it) }, modifier = Modifier.fillMaxWidth(), label = { Text(label) },
            singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = type),
        )
    }

    /** Pickup or Kia, for cargo. */
    @JvmStatic
    fun CargoModeSelector(mode: RideServiceKind, onChange: (Any?) -> Unit, composer: Composer, changed: Int) = draw(composer, 1_409) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(mode == RideServiceKind.pickup, { onChange(RideServiceKind.pickup) }, { Text(stringResource(R.string.passenger_service_pickup)) })
            FilterChip(mode == RideServiceKind.kia, { onChange(RideServiceKind.kia) }, { Text(stringResource(R.string.passenger_ride_tab_kia)) })
        }
    }

    @JvmStatic
    fun EmptyVehicleList(changed: Int, composer: Composer) = draw(composer, 1_410) {
        Text(stringResource(R.string.passenger_logistics_unavailable_city), color = LocalPassengerPalette.current.textSecondary)
    }

    /** The service's vehicles; [selectedId] is the chosen one. */
    @JvmStatic
    fun VehicleList(presets: List<LogisticsVehiclePreset>, selectedId: String, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) =
        draw(composer, 1_411) {
            val palette = LocalPassengerPalette.current
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (preset in presets) {
                    val chosen = preset.id == selectedId
                    Column(
                        Modifier.fillMaxWidth().background(if (chosen) palette.field else palette.card, RoundedCornerShape(12.dp))
                            .clickable { onSelect(preset.id) }.padding(12.dp),
                    ) {
                        Text(preset.name, fontWeight = if (chosen) FontWeight.Bold else FontWeight.Normal, color = palette.textPrimary)
                        if (preset.description.isNotBlank()) Text(preset.description, style = MaterialTheme.typography.bodySmall, color = palette.textSecondary)
                    }
                }
            }
        }

    /** The cargo's weight in tonnes, its type and whether loading help is needed. */
    @JvmStatic
    fun CargoWeightFields(
        weight: String, onWeight: (Any?) -> Unit, cargoType: LogisticsCargoDetails.CargoType?, onCargoType: (Any?) -> Unit,
        loadingHelp: Boolean, onLoadingHelp: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = draw(composer, 1_412) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TextInput(weight, onWeight, stringResource(R.string.passenger_logistics_step_details_hint), KeyboardType.Decimal)
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (type in LogisticsCargoDetails.CargoType.entries) {
                    FilterChip(type == cargoType, { onCargoType(type) }, { Text(stringResource(cargoTypeLabel(type))) })
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(loadingHelp, { onLoadingHelp(it) })
                Text(stringResource(R.string.passenger_logistics_cargo_loading_help), color = LocalPassengerPalette.current.textPrimary)
            }
        }
    }

    private fun cargoTypeLabel(type: LogisticsCargoDetails.CargoType) = when (type) {
        LogisticsCargoDetails.CargoType.general -> R.string.passenger_logistics_cargo_general
        LogisticsCargoDetails.CargoType.fragile -> R.string.passenger_logistics_cargo_fragile
        LogisticsCargoDetails.CargoType.refrigerated -> R.string.passenger_logistics_cargo_refrigerated
        LogisticsCargoDetails.CargoType.hazardous -> R.string.passenger_logistics_cargo_hazardous
    }

    /**
     * The form's action button (DialogComposable kind 5): [label], handing [value] on to [onClick];
     * guess: the flag enables it (the form's submit is off while a request runs).
     */
    @JvmStatic
    fun ActionButton(label: String, onClick: (Any?) -> Unit, value: String, enabled: Boolean, composer: Composer, changed: Int) = draw(composer, 1_411) {
        Button(onClick = { onClick(value) }, enabled = enabled, modifier = Modifier.fillMaxWidth().height(52.dp), shape = RoundedCornerShape(14.dp)) {
            Text(label, fontWeight = FontWeight.SemiBold)
        }
    }

    /** The logistics screen's top bar: back ([onBack]) and its title (ScreenContentLambda5 kind 0). */
    @JvmStatic
    @Composable
    fun HeaderBar(modifier: Modifier, onBack: () -> Unit) {
        Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back)) }
            Text(stringResource(R.string.passenger_history_services_logistics), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        }
    }

    /** An option's card: its icon, title and subtitle, outlined in the primary colour when [selected] (FieldInputContent). */
    @JvmStatic
    @Composable
    fun OptionCard(title: String, subtitle: String, icon: androidx.compose.ui.graphics.painter.Painter, selected: Boolean = false) {
        val palette = LocalPassengerPalette.current
        Row(
            Modifier.fillMaxWidth().border(if (selected) 2.dp else 1.dp, if (selected) palette.primary else palette.border, RoundedCornerShape(12.dp)).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(32.dp), tint = palette.primary)
            Column {
                Text(title, fontWeight = FontWeight.SemiBold, color = palette.textPrimary)
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = palette.textSecondary)
            }
        }
    }
}
