/*
 * Draws one shipment's bottom-sheet body and switches between the offer section and the shipment
 * card. Accepting the card seeds overridePrice with the system total and sets showOffer, which
 * swaps in the offer. Requesting there sets the loading flag and launches createShipment on the
 * given scope. On success it clears both loading and showOffer, which brings the card back. The
 * drag handle writes priceState and isSearching directly, and the card reads isSearching as its
 * loading indicator.
 */
package app.passenger.ui2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.ride.LogisticsRepository
import app.shipment.ShipmentCards
import app.payment.StringUtils
import com.seltetix.core.models.LogisticsVehicleType
import com.seltetix.core.models.Shipment
import kotlinx.coroutines.launch

/**
 * Bottom-sheet body for one shipment. It either shows the price offer (when showOffer is true) or
 * the shipment card. All shared flags live in the caller's MutableState<Any?>, so flipping them here
 * recomposes both this panel and its host.
 */
class ShipmentPanelContent(
    val backgroundColor: androidx.compose.ui.graphics.Color,
    val shipment: Shipment,
    val priceLimit: Long,
    val accentColor: androidx.compose.ui.graphics.Color,
    val overridePrice: androidx.compose.runtime.MutableState<Double>,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val context: android.content.Context,
    val viewModel: LogisticsRepository,
    val address: String,
    val showOffer: androidx.compose.runtime.MutableState<Boolean>,
    val ad: com.seltetix.core.models.Ad?,
    val selectedVehicle: androidx.compose.runtime.MutableState<com.seltetix.core.models.VehicleType?>,
    val isSearching: androidx.compose.runtime.MutableState<Boolean>,
    val priceState: androidx.compose.runtime.MutableState<Double>,
    val isLoadingState: androidx.compose.runtime.MutableState<Boolean>,
    val vehicleTypes: androidx.compose.runtime.MutableState<List<LogisticsVehicleType>>,
    val priceOverrideState: androidx.compose.runtime.MutableState<Boolean>
) {
    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * panel().
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .animateContentSize()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(width = 40.dp, height = 4.dp)
                    .background(backgroundColor, RoundedCornerShape(99))
                    .clickable {
                        // A tap toggles isSearching, so the card's loading state turns on or off.
                        isSearching.value = !isSearching.value
                    }
                    .pointerInput(Unit) {
                        // A positive dragAmount (downward) lowers priceState by 0.1 and a negative
                        // one raises it, and either sets isSearching. Movements of 5 or less in
                        // either direction change nothing.
                        detectVerticalDragGestures { _, dragAmount ->
                            if (dragAmount > 5) {
                                // The result is kept at 0.1 or above. From 0.15, a downward step
                                // gives 0.05, which is raised to 0.1.
                                priceState.value = (priceState.value - 0.1).coerceAtLeast(0.1)
                                isSearching.value = true
                            } else if (dragAmount < -5) {
                                // The result is capped at 1.0. From 0.95, an upward step gives
                                // 1.05, which is cut to 1.0.
                                priceState.value = (priceState.value + 0.1).coerceAtMost(1.0)
                                isSearching.value = true
                            }
                        }
                    }
            )
            Spacer(Modifier.height(10.dp))
            if (showOffer.value) {
                // The passenger price is the override when it is above 0.0. Otherwise, for example
                // at 0.0, it falls back to shipment.price.total.
                StringUtils.PaymentSection(
                    systemPrice = shipment.price.total,
                    passengerPrice = if (overridePrice.value > 0.0) overridePrice.value else shipment.price.total,
                    priceLimit = priceLimit,
                    accentColor = accentColor,
                    isLoading = isLoadingState.value,
                    onPriceChange = { newPrice -> overridePrice.value = newPrice },
                    onRequest = {
                        isLoadingState.value = true
                        coroutineScope.launch {
                            // The current override is read when the request is sent. On error only
                            // the loading flag clears, so the offer stays open for another try.
                            viewModel.createShipment(
                                context = context,
                                shipment = shipment,
                                address = address,
                                priceOverride = overridePrice.value,
                                onSuccess = {
                                    isLoadingState.value = false
                                    showOffer.value = false
                                },
                                onError = {
                                    isLoadingState.value = false
                                }
                            )
                        }
                    },
                    onCancel = {
                        isLoadingState.value = false
                        showOffer.value = false
                    }
                )
            } else {
                // The filter runs again on every recomposition. The result is used only to decide
                // whether the card gets an option callback.
                val compatibleVehicles = vehicleTypes.value.filter { vt ->
                    isCompatibleVehicle(vt, shipment)
                }
                // onOption is null when no vehicle type fits the shipment. Otherwise it is a
                // lambda that clears selectedVehicle and sets priceOverrideState.
                ShipmentCards.ShipmentCard(
                    shipment = shipment,
                    ad = ad,
                    isLoading = isSearching.value,
                    onAccept = {
                        overridePrice.value = shipment.price.total
                        showOffer.value = true
                    },
                    onOption = compatibleVehicles.isNotEmpty().takeIf { it }?.let {
                        {
                            // Clearing the selection means the option flow starts with no vehicle
                            // chosen.
                            selectedVehicle.value = null
                            priceOverrideState.value = true
                        }
                    },
                    onConfirm = {
                        coroutineScope.launch {
                            // Only the address is passed, and confirming changes none of this
                            // panel's state flags.
                            viewModel.submitShipment(address)
                        }
                    }
                )
            }
        }
    }
}
