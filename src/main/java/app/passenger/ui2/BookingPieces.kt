package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddLocationAlt
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PaletteColors
import app.passenger.theme.PassengerPalette
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType
import com.toptaxi.passenger.R

/*
 * Pieces of the booking sheet (RideOptionsContent) and its options sheet (RoundTripSheet) that
 * their callers name and the first commit holds nowhere, written from those callers.
 */

/** The sheet's list items are the city's ride types (RideListContent hands them to RideTypeItem). */
typealias RideServiceOption = RideType

/** The sheet header's taxi/other tabs: the same two groups RideTypeItem reads as VehicleGroup. */
typealias RideTab = VehicleGroup

/** The header's pickup/KIA tabs for the small-truck services. */
enum class PickupKind { Pickup, Kia }

/**
 * The ride type list of RideOptionsContent: one RideTypeItem a type. The sheet hands its values
 * over in its own order; [query] holds the pickup/KIA tab and [pickup] the taxi/other tab, as the
 * header reads them.
 */
@Suppress("UNCHECKED_CAST")
internal class RideListContent(
    private val selected: RideType?,
    private val selectedName: String,
    private val options: List<RideServiceOption>,
    private val highlightedName: String,
    private val isGrouped: Boolean,
    private val isPickupSource: Boolean,
    private val kind: RideKind,
    private val showOther: Boolean,
    private val price: Double?,
    private val seatCount: Int?,
    private val isOptionalSelected: Boolean,
    private val fareLimit: Double,
    private val onTypeClick: (RideType) -> Unit,
    private val onSelectChange: (Any?) -> Unit,
    private val query: MutableState<Any?>,
    private val pickup: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(options.size) { index ->
            RideTypeItem(
                options, index, isGrouped, isPickupSource, kind, showOther, selectedName, highlightedName, price,
                seatCount, isOptionalSelected, fareLimit, onSelectChange, onTypeClick,
                query as MutableState<PickupKind>, pickup as MutableState<VehicleGroup>,
            )
        }
    }
}

/*
 * The sheet's composable slots (header, action button labels, order label). Their callers hand
 * them to rememberComposableLambda as its block, so each is a composable lambda made from the
 * slot's values (the order button's, whose block takes the button's RowScope, is ConfirmButtonContent.java).
 */

/** The sheet header: RideTabsContent with the sheet's values in its order. */
@Suppress("UNCHECKED_CAST")
internal fun HeaderContent(
    onClose: () -> Unit,
    hasCustomTitle: Boolean,
    showTabs: Boolean,
    showPickupTabs: Boolean,
    customTitle: String,
    onConfirm: () -> Unit,
    rideTabState: MutableState<Any?>,
    pickupTabState: MutableState<Any?>,
): @Composable () -> Unit = {
    RideTabsContent(
        onClose, hasCustomTitle, showTabs, showPickupTabs, customTitle, onConfirm,
        rideTabState as MutableState<RideTab>, pickupTabState as MutableState<PickupKind>,
    ).Content()
}

/** The sheet's first action button: the trip options label (RideOptionsLabel). */
internal fun PrimaryButtonContent(roundTrip: Boolean, palette: PassengerPalette, contentColor: Long): @Composable () -> Unit = {
    RideOptionsLabel(roundTrip, PaletteColors(palette), Color(contentColor.toULong())).invoke()
}

/** The sheet's second action button: the promo header (RideInfoContent kind 1). */
internal fun SecondaryButtonContent(contentColor: Long, palette: PassengerPalette): @Composable () -> Unit = {
    RideInfoContent(1, Color(contentColor.toULong()), PaletteColors(palette))
}

/** The order button's label (ConfirmButtonContent): the request, and under it the wallet note when there is one. */
@Composable
fun OrderButtonLabel(palette: PassengerPalette, disabled: Boolean, walletNote: String) {
    val colors = PaletteColors(palette)
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.passenger_order_ride), color = if (disabled) colors.disabledContent else colors.primary, fontWeight = FontWeight.Bold, fontSize = 16.sp)
        if (walletNote.isNotBlank()) Text(walletNote, color = colors.textSecondary, fontSize = 11.sp, textAlign = TextAlign.Center)
    }
}

/** The payment choices of the sheet: kind 2 picks cash, kind 3 the wallet. */
internal class CallbackAction(private val kind: Int, private val onPaymentSelect: (PaymentType) -> Unit) : () -> Unit {
    override fun invoke() = onPaymentSelect(if (kind == 2) PaymentType.cash else PaymentType.wallet)
}

/** A tap on the sheet's drag handle (kind 7) puts the handle back in place. */
internal class DispatchAction(private val kind: Int, private val offsetState: MutableState<Any?>) : () -> Unit {
    override fun invoke() { offsetState.value = 0f }
}

/**
 * Dragging the sheet's handle (kind 2) moves it with the finger; letting go puts it back and
 * records in [collapsedState] whether it was pulled down.
 */
internal class StatePointerHandler(
    private val collapsedState: MutableState<Any?>,
    private val offsetState: MutableState<Any?>,
    private val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures(
            onDragEnd = {
                collapsedState.value = ((offsetState.value as? Float) ?: 0f) > 0f
                offsetState.value = 0f
            },
        ) { _, dragAmount -> offsetState.value = ((offsetState.value as? Float) ?: 0f) + dragAmount }
    }
}

/** One tab of the sheet header: its label, underlined in the accent colour while selected. */
@Composable
internal fun Tab1(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val colors = app.passenger.theme.LocalPassengerPalette.current
    Column(modifier.clickable(onClick = onClick).padding(vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text, color = if (selected) colors.textPrimary else colors.textSecondary, fontSize = 14.sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
        Box(Modifier.padding(top = 4.dp).height(2.dp).fillMaxWidth(0.6f).background(if (selected) colors.accent else Color.Transparent))
    }
}

/**
 * The header tabs' clicks: kinds 9 and 10 pick the other and taxi groups, 11 and 12 pickup and KIA;
 * kind 16 opens the payment methods' add sheet (PaymentMethodsContent).
 */
internal class PaymentActionLambda(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            9 -> (state as MutableState<RideTab>).value = RideTab.Other
            10 -> (state as MutableState<RideTab>).value = RideTab.Taxi
            11 -> (state as MutableState<PickupKind>).value = PickupKind.Pickup
            16 -> (state as MutableState<Boolean>).value = true
            else -> (state as MutableState<PickupKind>).value = PickupKind.Kia
        }
    }
}

/** The close mark of the trip options sheet. */
@Composable
fun HomeCardContent(palette: PaletteColors) {
    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.common_close), tint = palette.textSecondary)
}

/** The round-trip row's icon, in the accent colour while round trip is on. */
@Composable
fun ToggleAction(palette: PaletteColors, roundTrip: Boolean) {
    Box(contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.SwapHoriz, null, Modifier.size(24.dp), tint = if (roundTrip) palette.primary else palette.textSecondary)
    }
}

/** The add-stop row's icon. */
@Composable
fun AddStopIcon(palette: PaletteColors) {
    Box(contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.AddLocationAlt, null, Modifier.size(24.dp), tint = palette.textSecondary)
    }
}

/** The label of the options sheet's button that goes back to the saved location. */
@Composable
fun SupportMessageContent() {
    Text(stringResource(R.string.passenger_return_to_saved_location))
}

/**
 * Which end of the trip a map pick sets (the pickers' pickMode states), and the steps of the
 * saved-place form, the point picked and then named (SavedLocationsContent, LocationFormAction,
 * ClickAction kind 6, ToggleStateAction 22, LocationModeSwitchMap).
 */
enum class LocationMode { Pickup, Dropoff, PickLocation, NameLocation }

/** LocationMode under the name the written pickers use (LocationStep is its Java view). */
typealias LocationPickMode = LocationMode

/** The same two ends as the point pickers of RideActionLambda2 kind 4 name them (PointType in the Java pickers). */
enum class PointType { Pickup, Dropoff }

typealias PointPickMode = PointType

/** The saved-place form's steps under the name RideActionLambda2 kinds 2 and 3 give them. */
typealias RouteStep = LocationPickMode

/** A re-priced ride's fare (FareCalculator.estimateFare): the offer and its floor. */
data class FareResult(val offeredFare: Double, val minimumFare: Double)

/** The driver search's step under the name FareEstimateCoroutine2 gives it: a ride type change sets it back to searching (the sheet hands it its step). */
typealias RideStatus2 = RideSearchStep

/** The time the signals price at: now (the signals carry no clock of their own). */
val app.pricing.PricingContext.nowMs: Long get() = System.currentTimeMillis()

/** PromoRepository.findPromo under the name the re-pricing calls. */
suspend fun app.ride.PromoRepository.getPromo(code: String?) = findPromo(code)
