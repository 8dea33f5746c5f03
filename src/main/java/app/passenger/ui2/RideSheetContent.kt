/*
 * Renders the body of the ride bottom sheet and picks one panel per composition: the driver card
 * when the ride status is driverAssigned, else the status panel while isLoadingRide is true, else
 * a panel chosen by the ordinal of rideStep. Plain constructor values are fixed for an instance,
 * while the MutableState holders are read inside invoke so that composition tracks them. The
 * callback objects built here capture those same holders and write to them, and each write makes
 * this sheet recompose and may switch the panel. The three checks are made in a fixed order, so an
 * assigned driver always wins over loading and step.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.passenger.booking.MapController
import app.passenger.booking.RideController
import app.passenger.booking.RideStatusAction
import app.passenger.booking.RideStep
import app.passenger.booking.RouteController
import app.passenger.sheet.DriverArrivedCard
import app.passenger.sheet.HomeContent
import app.passenger.sheet.PromoInputSection
import app.passenger.sheet.Text
import app.passenger.status.RideStatusPanel
import com.seltetix.core.models.Ad
import com.seltetix.core.models.Location
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Must be invoked from a composition, since invoke is a composable and relies on remember.
 */
internal class RideSheetContent(
    private val expanded: Boolean,
    private val topPadding: PaddingValues,
    private val contentPadding: PaddingValues,
    private val containerColor: Color,
    private val ride: Ride,
    private val statusText: String,
    private val textColor: Color,
    private val nearbyDrivers: List<Location>,
    private val isLoading: Boolean,
    private val bottomInset: Long,
    private val onCancel: () -> Unit,
    private val scope: CoroutineScope,
    private val rideController: RideController,
    private val defaultLabel: String,
    private val onSelect: (RideRequestHandler) -> Unit,
    private val context: Context,
    private val mapState: MapController,
    private val pickupState: MutableState<Ride?>,
    private val routeState: RouteController,
    private val onRetry: () -> Unit,
    private val ad: Ad,
    private val sheetHeight: Float,
    private val rideConfig: RideControllerState,
    private val maxStops: Int,
    private val showFareDetails: Boolean,
    private val baseFare: Double,
    private val distanceKm: Double,
    private val durationMinutes: Double,
    private val hasRoute: Boolean,
    private val sheetState: C.k,
    private val isSearchingDrivers: Boolean,
    private val canCancel: Boolean,
    private val estimate: RideTypeActionUi,
    private val startTime: Long,
    private val endTime: Long,
    private val fareState: MutableState<Double>,
    private val waitingMinutes: MutableState<Int?>,
    private val hasPickup: MutableState<Boolean>,
    private val pickModeState: MutableState<Boolean>,
    private val isLoadingRide: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val rideStep: MutableState<RideStep>,
    private val isCancelable: MutableState<Boolean>,
    private val isPaid: MutableState<Boolean>,
    private val cancelReasonState: MutableState<Boolean>,
    private val ratingState: MutableState<TransitState>,
    private val isRouteVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // When expanded the column fills the sheet and applies topPadding; when collapsed it wraps
        // its height and animates size changes. The fixed 16/12 dp padding and contentPadding are
        // applied afterwards in both cases, so their insets add together.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .then(
                                if (expanded) Modifier.fillMaxSize().padding(topPadding)
                                else Modifier.wrapContentHeight().animateContentSize()
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .padding(contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally
        ){
            // Drag handle shown while the sheet is collapsed
            if (!expanded) {
                // Remember without keys builds this handler once, on the first composition that
                // enters the collapsed branch, and keeps it from then on.
                val onHandleClick = remember { SheetStateAction(11, hasPickup) }
                val onHandleDrag = remember { SheetDragHandler(pickModeState, hasPickup, 0) }
                // A 40 by 4 dp bar whose corners are rounded by 99 percent, which gives it round
                // ends; it responds to both taps and pointer input.
                Box(
                        modifier = Modifier
                                .size(40.dp, 4.dp)
                                .background(containerColor, RoundedCornerShape(99))
                                .clickable(onClick = onHandleClick)
                                .pointerInput(Unit, onHandleDrag)
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
            // This status check comes before isLoadingRide and rideStep, so neither of them is
            // read while a driver is assigned.
            if (ride.status == RideStatus.driverAssigned) {
                DriverArrivedCard(
                        driverName = statusText,
                        colors = textColor,
                )
            } else if (isLoadingRide.value) {
                // Reading the value here makes this branch recompose whenever the refreshing flag
                // changes.
                val refreshing = isRefreshing.value
                // The action is rebuilt only when one of the listed keys changes; isRefreshing is
                // not a key, so the same state holder stays captured.
                val onStatusAction = remember(scope, rideController, ride, defaultLabel, onSelect, context) {
                    RideStatusAction(scope, isRefreshing, rideController, ride, defaultLabel, onSelect, context)
                }
                val onRequestAction = remember(scope, ride, mapState, pickupState, routeState, rideController, defaultLabel, onSelect, context) {
                    RideRequestAction(scope, isRefreshing, ride, mapState, pickupState, routeState, rideController, defaultLabel, onSelect, context)
                }
                // onRetry is passed for both of the last two callbacks.
                RideStatusPanel(
                        ride.id,
                        nearbyDrivers,
                        isLoading,
                        textColor,
                        bottomInset,
                        refreshing,
                        onCancel,
                        onStatusAction,
                        onRequestAction,
                        onRetry,
                        onRetry,
                )
            } else when (rideStep.value.ordinal) {
                // Branches follow the declaration order of RideStep
                0 -> {
                    // A missing pickup or drop location shows as an empty string rather than
                    // failing.
                    val pickupAddress = ride.pickupLocation?.address ?: ""
                    val dropAddress = ride.dropLocation?.address ?: ""
                    // A null or blank payment name falls back to defaultLabel; for example, a name
                    // of "" shows defaultLabel.
                    val paymentName = ride.paymentMethod?.name?.takeUnless { it.isBlank() } ?: defaultLabel
                    val onCancelReason = remember { SheetStateAction(13, cancelReasonState) }
                    // Keyed on isSearchingDrivers, so the action always holds the current flag and
                    // is replaced when the flag flips.
                    val onConfirmStep = remember(isSearchingDrivers) {
                        StepChangeAction(isSearchingDrivers, rideStep, hasPickup, 0)
                    }
                    // Keyed on canCancel in the same way, so a change of that flag yields a fresh
                    // action.
                    val onCancelStep = remember(canCancel) {
                        StepChangeAction(canCancel, rideStep, hasPickup, 1)
                    }
                    val onRate = remember { SheetStateAction(14, ratingState) }
                    // isCancelable, isPaid, hasPickup and waitingMinutes are passed as values, so
                    // a change to any of them recomposes this branch.
                    HomeContent(
                            ad,
                            sheetHeight,
                            rideConfig,
                            statusText,
                            maxStops,
                            isLoading,
                            textColor,
                            bottomInset,
                            showFareDetails,
                            isCancelable.value,
                            baseFare,
                            distanceKm,
                            durationMinutes,
                            hasRoute,
                            sheetState,
                            isPaid.value,
                            isSearchingDrivers,
                            canCancel,
                            estimate.count,
                            estimate.details,
                            startTime,
                            endTime,
                            hasPickup.value,
                            waitingMinutes.value,
                            pickupAddress,
                            dropAddress,
                            paymentName,
                            onCancelReason,
                            onConfirmStep,
                            onCancelStep,
                            onRate,
                    )
                }
                1 -> {
                    // When drivers are not being searched for, composition writes SEARCHING into
                    // rideStep instead of drawing anything. That write triggers a recomposition,
                    // which then chooses its branch from the new ordinal.
                    if (!isSearchingDrivers) {
                        rideStep.value = RideStep.SEARCHING
                    } else {
                        // The offered fare starts at no less than 1000
                        val baseFare = ride.estimatedFare.coerceAtLeast(1000.0)
                        // Re-created only when the fareState holder itself is replaced, not when
                        // its value changes.
                        val onFareChange = remember(fareState) { StateSetter(29, fareState) }
                        val onSubmitFare = remember(ride, scope, rideController, fareState, context, waitingMinutes) {
                            // isRouteVisible and rideStep are captured but are not keys, so the
                            // action keeps using the holders it was first given.
                            FareOfferAction(ride, scope, isRouteVisible, rideController, fareState, context, waitingMinutes, rideStep)
                        }
                        // Built once without keys and tied to the same isRouteVisible and rideStep
                        // holders as the submit action.
                        val onDismissFare = remember { StepResetAction(isRouteVisible, rideStep, 3) }
                        // The baseFare passed here is the local coerced value, which shadows the
                        // constructor property. An estimatedFare of 750 shows as 1000, while 1500
                        // stays 1500.
                        PromoInputSection(
                                baseFare,
                                fareState.value,
                                textColor,
                                bottomInset,
                                isRouteVisible.value,
                                onFareChange,
                                onSubmitFare,
                                onDismissFare,
                        )
                    }
                }
                // Branch for the third RideStep constant in declaration order.
                2 -> {
                    // Unlike the loading branch, this RideRequestAction is given rideStep and is
                    // not given isRefreshing.
                    val onRequestAction = remember(ride, scope, mapState, pickupState, routeState, rideController, defaultLabel, onSelect, context) {
                        RideRequestAction(ride, scope, mapState, pickupState, routeState, rideController, defaultLabel, onSelect, rideStep, context)
                    }
                    // Built once without keys and holding the rideStep holder.
                    val onBack = remember { SheetStateAction(12, rideStep) }
                    // This Text is the sheet composable imported from app.passenger.sheet, not the
                    // Compose text element; it takes the nearby drivers and the estimate count.
                    Text(
                            textColor,
                            bottomInset,
                            nearbyDrivers,
                            rideConfig,
                            estimate.count,
                            onRequestAction,
                            onBack,
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
