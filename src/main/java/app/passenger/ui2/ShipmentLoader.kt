/*
 * Prefills a logistics booking form from a stored shipment: load fetches the shipment once with a
 * timeout, then copies each usable field into its own Compose state. Most fields that are blank,
 * zero or absent leave the existing state value untouched, so values the form already holds
 * survive.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.LogisticsRepository
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.LogisticsCargoDetails
import com.seltetix.core.models.LogisticsCategory
import com.seltetix.core.models.LogisticsServiceType
import kotlinx.coroutines.withTimeout

internal class ShipmentLoader(
  private val shipmentId: String?,
  private val loadingFlag: MutableState<Boolean>,
  private val repository: LogisticsRepository,
  private val serviceTypeState: MutableState<LogisticsServiceType?>,
  private val categoryState: MutableState<LogisticsCategory?>,
  private val pickupLatLngState: MutableState<LatLng?>,
  private val pickupAddressState: MutableState<String?>,
  private val pickupNameState: MutableState<String?>,
  private val pickupPhoneState: MutableState<String?>,
  private val dropLatLngState: MutableState<LatLng?>,
  private val dropAddressState: MutableState<String?>,
  private val dropNameState: MutableState<String?>,
  private val dropPhoneState: MutableState<String?>,
  private val vehicleIdState: MutableState<String?>,
  private val vehicleTypeState: MutableState<RideServiceKind>,
  private val weightState: MutableState<String?>,
  private val cargoTypeState: MutableState<LogisticsCargoDetails.CargoType?>,
  private val loadingHelpState: MutableState<Boolean?>,
  private val notesState: MutableState<String?>,
  private val resetState: MutableState<Any?>
) {
  suspend fun load() {
    val id = shipmentId ?: return
    // The flag acts as a once-only guard: it is set after a successful fetch and never cleared
    // here, so later calls do nothing.
    if (loadingFlag.value) return
    // A failure, or a fetch that takes longer than 5000 ms, yields null and returns before the
    // flag is set, so a later call can retry.
    val shipment = runCatching { withTimeout(5000L) { repository.getShipment(id) } }.getOrNull() ?: return
    loadingFlag.value = true
    serviceTypeState.value = shipment.serviceType
    categoryState.value = shipment.category
    // A coordinate of exactly 0,0 is treated as missing and does not replace the current pickup
    // point.
    shipment.pickupLocation.coordinate.let { c -> if (c.latitude != 0.0 || c.longitude != 0.0) pickupLatLngState.value = LatLng(c.latitude, c.longitude) }
    if (!shipment.pickupLocation.address.isBlank()) pickupAddressState.value = shipment.pickupLocation.address
    shipment.pickupContact?.let { c ->
      if (!c.name.isBlank()) pickupNameState.value = c.name
      if (!c.phone.isBlank()) pickupPhoneState.value = c.phone
    }
    shipment.dropLocation.coordinate.let { c -> if (c.latitude != 0.0 || c.longitude != 0.0) dropLatLngState.value = LatLng(c.latitude, c.longitude) }
    if (!shipment.dropLocation.address.isBlank()) dropAddressState.value = shipment.dropLocation.address
    shipment.dropContact?.let { c ->
      if (!c.name.isBlank()) dropNameState.value = c.name
      if (!c.phone.isBlank()) dropPhoneState.value = c.phone
    }
    shipment.vehicleType.id.takeIf { !it.isBlank() }?.let {
      vehicleIdState.value = it
      // "pickup" is tested first, so an id such as "kia_pickup" maps to pickup; an id matching
      // neither keeps the current kind.
      vehicleTypeState.value = when {
        it.contains("pickup") -> RideServiceKind.pickup
        it.contains("kia") -> RideServiceKind.kia
        else -> vehicleTypeState.value
      }
    }
    shipment.cargoDetails?.let { c ->
      if (c.weightTons > 0) weightState.value = c.weightTons.toString()
      cargoTypeState.value = c.cargoType
      loadingHelpState.value = c.requiresLoadingHelp
    }
    shipment.notes?.takeIf { !it.isBlank() }?.let { notesState.value = it }
    // The reset state is cleared last, after all fields have been filled.
    resetState.value = null
  }
}
