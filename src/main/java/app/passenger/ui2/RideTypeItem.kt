/*
 * Renders one entry of the ride type list: it works out the entry's category and selection flags
 * and passes them to AddressNormalizer.RideTypeContent. The category comes from the pickup mode
 * when the list is grouped and the pickup source. When the list is only grouped, it comes from
 * defaultCategory. Otherwise it comes from the vehicle kind, where Other falls back to TAXI unless
 * showOther is set.
 */
package app.passenger.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.seltetix.core.models.RideType
import app.payment.AddressNormalizer
import app.payment.AddressNormalizer.displayName

@Composable
fun RideTypeItem(
    rideTypes: List<RideType>,
    index: Int,
    isGrouped: Boolean,
    isPickupSource: Boolean,
    defaultCategory: RideKind,
    showOther: Boolean,
    selectedName: String,
    highlightedName: String,
    priceFactor: Double?,
    seatCount: Int?,
    isOptionalSelected: Boolean,
    fareLimit: Double,
    onSelectChange: (RideType?) -> Unit,
    onTypeClick: (RideType) -> Unit,
    pickupModeState: MutableState<PickupKind>,
    vehicleKindState: MutableState<VehicleGroup>
) {
    // index must be within rideTypes, otherwise this line throws.
    val type = rideTypes[index]
    val categoryFromMode = when {
        isGrouped && isPickupSource -> when (pickupModeState.value) {
            PickupKind.Pickup -> RideKind.PICKUP
            PickupKind.Kia -> RideKind.KIA
        }

        isGrouped -> defaultCategory
        else -> when (vehicleKindState.value) {
            VehicleGroup.Taxi -> RideKind.TAXI
            VehicleGroup.Other -> if (showOther) RideKind.OTHER else RideKind.TAXI
        }
    }
    val isDefault = selectedName == type.displayName()
    // An empty highlightedName preselects nothing.
    val isPreselected = highlightedName.isNotEmpty() && highlightedName == type.displayName()
    // Keying remember on onTypeClick and type keeps the same lambda across recompositions until
    // one of them changes, so RideTypeContent gets a stable onClick.
    val onClick = remember(onTypeClick, type) {
        { onTypeClick(type) }
    }

    AddressNormalizer.RideTypeContent(
        item = type,
        isDefault = isDefault,
        isPreselected = isPreselected,
        pricePerKm = priceFactor,
        extendedSeatCount = seatCount,
        isOptionalSelected = isOptionalSelected,
        avgFare = fareLimit,
        category = categoryFromMode,
        onSelected = onSelectChange,
        onClick = onClick
    )

}
