/*
 * Applies a stored external location handoff to the taxi booking screen. It derives an address and
 * an optional position from the draft, wipes every earlier booking field, then fills the pickup or
 * the drop by the draft's role, and finally clears the stored draft for its session.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.passenger.ui.ExternalLocationBookingDraft
import app.passenger.ui.ExternalLocationIntake
import app.passenger.ui.ExternalLocationRole
import app.passenger.ui.ExternalServiceType
import app.ride2.StopType
import app.ridelayout.MapUtils
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class RideStateUpdateLambda(
    private val context: Context,
    private val rideState: MutableState<ExternalLocationBookingDraft?>,
    private val pickupLocation: MutableState<LatLng?>,
    private val pickupAddress: MutableState<String>,
    private val dropLocation: MutableState<LatLng?>,
    private val dropAddress: MutableState<String>,
    private val fareEstimate: MutableState<Double?>,
    private val fareText: MutableState<String>,
    private val driverInfo: MutableState<Any?>,
    private val driverNote: MutableState<String>,
    private val suggestions: MutableState<List<Any>>,
    private val vehicleInfo: MutableState<Any?>,
    private val selectedCar: MutableState<Any?>,
    private val carTypeText: MutableState<String>,
    private val routeOption: MutableState<Any?>,
    private val selectionMode: MutableState<AuthState>,
    private val stopTypeState: MutableState<StopType>,
    private val loadingFlag: MutableState<Boolean>,
    private val readyFlag: MutableState<Boolean>,
    private val markerVisible: MutableState<Boolean>,
    private val dropLatLngTarget: MutableState<LatLng?>,
    private val pickupAddressText: MutableState<String>,
    private val stopsList: MutableState<List<Any>>,
    private val routeState: MutableState<Any?>,
    private val mapUpdating: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiverScope: CoroutineScope) {
        // Without a draft nothing happens, and a non-taxi draft is left in place without being
        // cleared.
        val handoff = rideState.value ?: return
        if (handoff.serviceType != ExternalServiceType.TAXI) return

        // A blank address falls back to the display name, or to an empty string when that is null;
        // for example address " " with no display name gives "".
        var stopAddress = handoff.location.address()
        if (stopAddress.isBlank()) {
            stopAddress = handoff.location.displayName.orEmpty()
        }

        val stopLat = handoff.location.latitude
        val stopLng = handoff.location.longitude

        // A position needs both coordinates; latitude 30.0 with longitude null yields null and
        // sends the role branch to its search-text path.
        val stopLatLng = when {
            stopLat != null && stopLng != null -> LatLng(stopLat, stopLng)
            else -> null
        }

        // Earlier pickup, drop, fare, driver, suggestion and car values are reset first so nothing
        // from a previous booking mixes with this handoff.
        pickupLocation.value = null
        pickupAddress.value = ""
        dropLocation.value = null
        dropAddress.value = ""
        fareEstimate.value = null
        fareText.value = ""
        driverInfo.value = null
        driverNote.value = ""
        suggestions.value = emptyList()
        vehicleInfo.value = null
        selectedCar.value = null
        carTypeText.value = ""
        routeOption.value = null
        // The shared coordinator is reset too: a null ride event is emitted, the search-cancelled
        // mark is cleared and the coupon code is set from "taxi".
        RideFlowCoordinator.rideEventState.tryEmit(null)
        RideFlowCoordinator.clearRideSearchCancelled()
        RideFlowCoordinator.updateCouponCode("taxi")

        // A known location fills the matching stop and moves on to the other one;
        // otherwise the address is handed to the search field for that stop.
        when (handoff.role) {
            ExternalLocationRole.HOST -> {
                if (stopLatLng != null) {
                    pickupLocation.value = stopLatLng
                    pickupAddress.value = stopAddress.orEmpty()
                    selectionMode.value = AuthState.SELECT_DROP
                    stopTypeState.value = StopType.DROP
                    loadingFlag.value = false
                    readyFlag.value = false
                    MapUtils.setMarkerVisible(markerVisible, value = false)
                    // Both roles put the filled stop's position into dropLatLngTarget, whichever
                    // stop it is.
                    dropLatLngTarget.value = stopLatLng
                    pickupAddressText.value = ""
                } else {
                    // Without a position the loading and ready flags go true and the marker is
                    // shown, the reverse of the filled case.
                    selectionMode.value = AuthState.SELECT_PICKUP
                    stopTypeState.value = StopType.PICKUP
                    loadingFlag.value = true
                    readyFlag.value = true
                    MapUtils.setMarkerVisible(markerVisible, value = true)
                    pickupAddressText.value = stopAddress.orEmpty()
                }
            }

            // Mirrors the host case with the stops swapped: a known position becomes the drop and
            // selection moves to the pickup.
            ExternalLocationRole.PARTNER -> {
                if (stopLatLng != null) {
                    dropLocation.value = stopLatLng
                    dropAddress.value = stopAddress.orEmpty()
                    selectionMode.value = AuthState.SELECT_PICKUP
                    stopTypeState.value = StopType.PICKUP
                    loadingFlag.value = false
                    readyFlag.value = false
                    MapUtils.setMarkerVisible(markerVisible, value = false)
                    dropLatLngTarget.value = stopLatLng
                    pickupAddressText.value = ""
                } else {
                    selectionMode.value = AuthState.SELECT_DROP
                    stopTypeState.value = StopType.DROP
                    loadingFlag.value = true
                    readyFlag.value = true
                    MapUtils.setMarkerVisible(markerVisible, value = true)
                    // The address goes into pickupAddressText here too, the same field the host
                    // branch uses.
                    pickupAddressText.value = stopAddress.orEmpty()
                }
            }
        }

        // Stops and route are cleared and map updating switched off in both roles before the draft
        // is discarded.
        stopsList.value = emptyList()
        routeState.value = null
        MapUtils.setMapUpdating(mapUpdating, false)
        ExternalLocationIntake.clearBookingDraft(context, handoff.sessionId)
    }
}
