package app.ride2

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.theme.LocalPassengerPalette
import app.passenger.ui2.PickupKind
import app.passenger.ui2.RideKind
import app.passenger.ui2.RideOptionsContent
import app.passenger.ui2.RideTab
import app.payment.AddressNormalizer.displayName
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType
import com.toptaxi.passenger.R

/** The payment methods RideFormPanel's callers hand it are the app's model ones. */
typealias PaymentMethod = com.seltetix.core.models.PaymentMethod

/**
 * The booking form that RideFormPanel shows: RideOptionsContent, the first commit's sheet body,
 * with the form's values. Its list is the city's ride types with the selected one priced at
 * [price] (marked with the promo title while a code applies), its two action buttons open the
 * trip options and the promo, the header's two icons the schedule and the note, the cash and
 * wallet chips pick the payment type, and its order button requests the ride once the fare is
 * known and the form is enabled.
 */
@Composable
fun RideFormSheet(
    rideTypes: List<RideType>,
    selectedRideType: RideType,
    onRideTypeSelected: (RideType) -> Unit,
    onRequestRide: () -> Unit,
    onOpenOptions: () -> Unit,
    onOpenSchedule: () -> Unit,
    onOpenNote: () -> Unit,
    onOpenPromo: () -> Unit,
    onPaymentSelected: (PaymentType) -> Unit,
    paymentType: PaymentType,
    roundTrip: Boolean,
    note: String,
    promoCode: String,
    isLoading: Boolean,
    price: Double?,
    etaMinutes: Int?,
    isEnabled: Boolean,
    latitude: Double,
    longitude: Double,
    onCouponApplied: (String) -> Unit,
    kind: RideKind,
) {
    val colors = LocalPassengerPalette.current
    val palette = colors.palette
    val rideTabState = remember { mutableStateOf<Any?>(RideTab.Taxi) }
    val pickupTabState = remember { mutableStateOf<Any?>(PickupKind.Pickup) }
    val handleOffset = remember { mutableStateOf<Any?>(0f) }
    val collapsed = remember { mutableStateOf<Any?>(false) }
    val visible = remember { MutableTransitionState(true) }
    val listHeight = remember { mutableStateOf(240.dp) }
    // A service other than the taxi gets its own title and its types grouped under it.
    val service = kind != RideKind.TAXI && kind != RideKind.OTHER
    val title = when (kind) {
        RideKind.TUKTUK -> stringResource(R.string.passenger_service_tuktuk)
        RideKind.KIA -> stringResource(R.string.passenger_ride_tab_kia)
        RideKind.PICKUP -> stringResource(R.string.passenger_service_pickup)
        RideKind.AIRPORT -> stringResource(R.string.passenger_service_airport)
        else -> ""
    }
    val selectedName = selectedRideType.displayName()
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp), color = colors.card) {
        RideOptionsContent(
            rideTypes, selectedRideType, selectedName, service, kind == RideKind.KIA || kind == RideKind.PICKUP,
            pickupTabState, kind, rideTabState, false, price, null, roundTrip, price ?: 0.0,
            onRideTypeSelected, {}, if (promoCode.isNotBlank()) selectedName else "", palette,
            onOpenOptions, onOpenPromo, price ?: Double.NaN, isLoading || !isEnabled, onRequestRide,
            handleOffset, visible, collapsed, onOpenSchedule, title, onOpenNote, listHeight,
            palette.textPrimary, palette.field, palette.textPrimary, paymentType, onPaymentSelected, true, "",
        ).invoke(currentComposer, 0)
    }
}

/** The form's payment chips: the chosen type goes to the booking. */
fun selectPayment(type: PaymentType, paymentMethods: List<PaymentMethod>, selectedCardId: String, selectedCardLabel: String, onPaymentSelected: (PaymentType) -> Unit) {
    onPaymentSelected(type)
}

/**
 * The options sheet's add-stop row: the sheet closes and the stop editor opens with an empty,
 * focused search for the stop, picked from the search rather than the map.
 */
fun openAddStop(
    onShowOptionsChanged: (Boolean) -> Unit,
    onAddingStopChanged: (Boolean) -> Unit,
    onStopEditorVisibleChanged: (Boolean) -> Unit,
    onPickupSearchFocusedChanged: (Boolean) -> Unit,
    onClearSearch: () -> Unit,
    onRequestSearchFocus: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onPredictionsVisibleChanged: (Boolean) -> Unit,
    onMapPickModeChanged: (Boolean) -> Unit,
    onSheetExpandedChanged: (Boolean) -> Unit,
    onRouteSheetVisibleChanged: (Boolean) -> Unit,
    onStopIndexChanged: (Int) -> Unit,
    onBottomBarVisibleChanged: (Boolean) -> Unit,
    destinationSearchFocused: MutableState<Boolean>,
) {
    onShowOptionsChanged(false)
    onRouteSheetVisibleChanged(false)
    onMapPickModeChanged(false)
    onPickupSearchFocusedChanged(false)
    destinationSearchFocused.value = false
    onClearSearch()
    onSearchQueryChanged("")
    onStopIndexChanged(0)
    onAddingStopChanged(true)
    onStopEditorVisibleChanged(true)
    onPredictionsVisibleChanged(true)
    onSheetExpandedChanged(true)
    onBottomBarVisibleChanged(false)
    onRequestSearchFocus()
}

/** A colour's packed value, as the sheets hand it back to Color(...). */
fun androidx.compose.ui.graphics.Color.toULong(): ULong = value

/** A sheet of the booking form (its trip options): shown while [visible] holds, closed by a swipe down. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun BookingOptionsSheet(visible: MutableState<Boolean>, content: @Composable () -> Unit) {
    androidx.compose.material3.ModalBottomSheet(onDismissRequest = { visible.value = false }) { content() }
}
