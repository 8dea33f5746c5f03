/*
 * Draws the ride form's bottom area: an out-of-area warning and a full-width submit button. The
 * button's enabled flag is worked out from the trip type and the current step of that flow:
 * to_airport trips follow pickupStep with RideSection values, and every other trip follows
 * destinationStep with RideFormSection values. The MutableState holders are passed on to
 * FormSubmitAction, which builds the click handler. SelectionContent draws the button's label from
 * the same two step states.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ride.RideRepository
import app.places.RouteClient
import app.passenger.route.RouteStateHolder
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.AirportTaxiPricingConfig
import com.toptaxi.passenger.R
import java.util.Date

@Composable
fun RideFormContent(
    routeId: String,
    validateInputs: Boolean,
    originAddress: String,
    locationSource: TextHolder,
    priceCalculator: RideRepository,
    routeState: RouteStateHolder,
    onSelect: (String) -> Unit,
    selectedZone: String?,
    isInZone: MutableState<Boolean?>,
    tripType: MutableState<String>,
    allowSchedule: Boolean,
    selectedRideType: String?,
    pickupStep: MutableState<RideSection>,
    pickupLocation: MutableState<LatLng?>,
    pickupAddress: MutableState<String>,
    airportConfig: MutableState<AirportTaxiPricingConfig.AirportConfig?>,
    scheduleState: MutableState<Boolean>,
    scheduledDate: MutableState<Date?>,
    destinationStep: MutableState<RideFormSection>,
    destinationLocation: MutableState<LatLng?>,
    destinationAddress: MutableState<String>,
    isFareHidden: MutableState<Boolean>,
    rideTypeState: MutableState<String?>,
    onFareChange: MutableState<Any?>,
    pricingRepository: RouteClient,
    promoCode: MutableState<String?>,
    showDetails: Boolean,
    currencyCode: String,
    subtitle: String
) {
    // isInZone is tri-state, and only an explicit false counts as out of zone, so a null (unknown)
    // zone still allows submitting.
    val isOutOfZone = isInZone.value == false
    // The warning appears only for to_airport trips, and it uses the same condition that disables
    // the button below, so the two always show together.
    if (isOutOfZone && tripType.value == "to_airport") {
        Text(
            text = stringResource(R.string.passenger_zone_out_of_area),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall
        )
    }

    // The button is enabled only when the input required by the current step is present.
    val submitEnabled = if (!validateInputs) {
        // When validateInputs is false, the button stays disabled no matter which step is shown or
        // what has been entered.
        false
    } else {
        // Only the flow that matches the trip type is checked. For example, a to_airport trip on
        // RideSection.Airport needs airportConfig, and destinationStep is ignored entirely.
        val requiredSatisfied = if (tripType.value == "to_airport") {
            when (pickupStep.value) {
                RideSection.Direction -> true
                // A location alone is not enough, because a blank address such as "   " still
                // fails this check.
                RideSection.Pickup -> pickupLocation.value != null && !pickupAddress.value.isBlank()
                RideSection.Airport -> airportConfig.value != null
                // This check fails only when scheduling is allowed, switched on, and has no date
                // yet. With allowSchedule false, the step passes even if scheduleState is true.
                RideSection.Schedule -> !(allowSchedule && scheduleState.value && scheduledDate.value == null)
                RideSection.RideType -> selectedRideType != null
            }
        } else {
            when (destinationStep.value) {
                RideFormSection.Direction -> true
                // This mirrors the pickup check for the other flow, requiring both a destination
                // point and a non-blank address.
                RideFormSection.Destination -> destinationLocation.value != null && !destinationAddress.value.isBlank()
                RideFormSection.Airport -> airportConfig.value != null
                RideFormSection.Schedule -> !(allowSchedule && scheduleState.value && scheduledDate.value == null)
                RideFormSection.RideType -> selectedRideType != null
            }
        }
        // A satisfied step can still be blocked by a hidden fare or by the to_airport out-of-zone
        // case.
        requiredSatisfied && !isFareHidden.value && !(isInZone.value == false && tripType.value == "to_airport")
    }

    // While disabled, the button's container takes the divider color instead of the normal
    // container color.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = ColorPalette.buttonHorizontalPadding,
                vertical = ColorPalette.buttonVerticalPadding
            )
            .height(ColorPalette.buttonHeight),
        enabled = submitEnabled,
        shape = RoundedCornerShape(ColorPalette.buttonCornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = getContainerColor(),
            contentColor = Color.White,
            disabledContainerColor = getDividerColor()
        ),
        onClick = remember(
            routeId,
            validateInputs,
            originAddress,
            locationSource,
            priceCalculator,
            routeState,
            onSelect,
            selectedZone
        ) {
            // The handler is remembered against only the eight plain parameters listed above. A
            // new pricingRepository, or different state holder objects, will not rebuild it until
            // one of those keys changes.
            FormSubmitAction(
                tripType = tripType,
                pickupStep = pickupStep,
                routeId = routeId,
                validateInputs = validateInputs,
                originAddress = originAddress,
                locationSource = locationSource,
                priceCalculator = priceCalculator,
                rideTypeState = rideTypeState,
                airportConfig = airportConfig,
                onFareChange = onFareChange,
                pickupLocation = pickupLocation,
                destinationLocation = destinationLocation,
                pickupAddress = pickupAddress,
                destinationAddress = destinationAddress,
                isFareHidden = isFareHidden,
                pricingRepository = pricingRepository,
                routeState = routeState,
                onSelect = onSelect,
                selectedZone = selectedZone,
                promoCode = promoCode,
                scheduleState = scheduleState,
                scheduledDate = scheduledDate,
                destinationStep = destinationStep
            )
        }
    ) {
        // The label gets both step states, so its text can follow whichever flow is active.
        SelectionContent(
            showDetails = showDetails,
            currencyCode = currencyCode,
            subtitle = subtitle,
            pickupStep = pickupStep,
            destinationStep = destinationStep
        )
    }
}
