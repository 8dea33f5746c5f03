/*
 * Keeps the selected pickup kind consistent with the ride types on offer, but only for a
 * stops-selection host. Pickup becomes Kia when no type supports pickup yet one supports Kia, and
 * Kia becomes Pickup in the mirrored case; when both or neither are supported the value stays.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.payment.AddressNormalizer
import com.seltetix.core.models.RideType
import kotlinx.coroutines.CoroutineScope

/** Switches the pickup kind when the available ride types only support the other kind. */
internal class UpdatePickupStateLambda(
    private val isStopsSelectionHost: Boolean,
    private val rideTypes: List<RideType>,
    private val pickupState: MutableState<PickupKind>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!isStopsSelectionHost) {
            return
        }
        val supportsPickup = rideTypes.any { AddressNormalizer.supportsPickup(it) }
        val supportsKia = rideTypes.any { AddressNormalizer.supportsKia(it) }
        if (pickupState.value == PickupKind.Pickup && !supportsPickup && supportsKia) {
            pickupState.value = PickupKind.Kia
        } else if (pickupState.value == PickupKind.Kia && !supportsKia && supportsPickup) {
            pickupState.value = PickupKind.Pickup
        }
    }
}
