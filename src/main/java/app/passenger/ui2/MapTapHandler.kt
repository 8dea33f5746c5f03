/*
 * Turns a map tap into the next stop of a trip. The handler is called with the tapped LatLng and
 * clears the search and place states shared with the screen. It then writes the point into the
 * fields of whichever stop is active and advances the ride step. Last, it launches
 * ResolveLocationCoroutine on the given scope with the same point and the stop type read before
 * the tap changed it. Every field is a MutableState owned by the caller, so any composable reading
 * them sees these writes.
 */
package app.passenger.ui2

import app.places.Geocoder2
import app.ride2.StopType
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handles a tap on the map: applies the tapped point to the active stop and resolves its address. */
class MapTapHandler(
    private val airportName: String,
    private val autoConfirm: Boolean,
    private val scope: CoroutineScope,
    private val tripModeState: MutableState<StopType>,
    private val selectedPlaceState: MutableState<Any?>,
    private val searchTextState: MutableState<String>,
    private val pickupLatLngState: MutableState<LatLng?>,
    private val mapSelectedState: MutableState<Boolean>,
    private val mapLatLngState: MutableState<LatLng?>,
    private val mapVisibleState: MutableState<Boolean>,
    private val mapController: MutableState<Any?>,
    private val loadingState: MutableState<Boolean>,
    private val searchHintState: MutableState<String>,
    private val suggestionsState: MutableState<List<Any?>>,
    private val pickupModeState: MutableState<Boolean>,
    private val nearbyPlacesState: MutableState<List<Any?>>,
    private val dropoffPlaceState: MutableState<Any?>,
    private val pickupPlaceState: MutableState<Any?>,
    private val dropoffTextState: MutableState<String>,
    private val dropLatLngState: MutableState<LatLng?>,
    private val dropAddressState: MutableState<String>,
    private val tripStepState: MutableState<RideStep>,
    private val pickupStopLatLngState: MutableState<LatLng?>,
    private val pickupStopAddressState: MutableState<String>,
    private val confirmFlagState: MutableState<Boolean>,
    private val confirmedState: MutableState<Boolean>,
    private val dropStopLatLngState: MutableState<LatLng?>,
    private val dropStopAddressState: MutableState<String>,
    private val chatScope: MutableState<Any?>,
    private val service: Geocoder2,
) : (LatLng) -> Unit {
    // Runs on the caller's thread up to the launch, so all clearing and stop writes finish before
    // the coroutine starts. The coroutine is handed the same address states that are filled here
    // with airportName.
    override fun invoke(latLng: LatLng) {
        // Read once before the when block because the PICKUP branch rewrites tripModeState to
        // DROP. The coroutine below must still receive the stop type that was active when the map
        // was tapped.
        val activeStop = tripModeState.value
        selectedPlaceState.value = null
        searchTextState.value = ""
        pickupLatLngState.value = latLng
        mapSelectedState.value = true
        mapLatLngState.value = latLng
        mapVisibleState.value = false
        setMapEnabled(mapController, false)
        // Loading is turned on here, and the same state object is passed to the resolve coroutine.
        loadingState.value = true
        searchHintState.value = ""
        suggestionsState.value = emptyList()
        // True only for a tap made while choosing the pickup; taps for STOP and DROP set it false.
        pickupModeState.value = activeStop == StopType.PICKUP
        nearbyPlacesState.value = emptyList()
        dropoffPlaceState.value = null
        pickupPlaceState.value = null
        dropoffTextState.value = ""
        // Each branch stores the tapped point with airportName as the interim address. For PICKUP,
        // the mode and step move on to the drop, so the next tap lands in the DROP branch.
        when (activeStop) {
            StopType.PICKUP -> {
                dropLatLngState.value = latLng
                dropAddressState.value = airportName
                tripModeState.value = StopType.DROP
                tripStepState.value = RideStep.SELECT_DROP
            }
            StopType.STOP -> {
                pickupStopLatLngState.value = latLng
                pickupStopAddressState.value = airportName
                tripStepState.value = RideStep.REVIEW_TRIP
                // With autoConfirm, only the flag state is raised; otherwise confirmedState is set
                // directly. Neither is reset anywhere in this handler, so a true value from an
                // earlier tap stays.
                if (autoConfirm) {
                    confirmFlagState.value = true
                } else {
                    confirmedState.value = true
                }
            }
            StopType.DROP -> {
                dropStopLatLngState.value = latLng
                dropStopAddressState.value = airportName
                // The mode is already DROP in this branch, so this write leaves it unchanged.
                tripModeState.value = StopType.DROP
                tripStepState.value = RideStep.REVIEW_TRIP
                if (autoConfirm) {
                    confirmFlagState.value = true
                } else {
                    confirmedState.value = true
                }
            }
        }
        val resolveLocation = ResolveLocationCoroutine(
            latLng = latLng,
            stopType = activeStop,
            airportName = airportName,
            chatScope = chatScope,
            service = service,
            dropLatLngState = dropLatLngState,
            dropAddressState = dropAddressState,
            pickupStopLatLngState = pickupStopLatLngState,
            pickupStopAddressState = pickupStopAddressState,
            dropStopLatLngState = dropStopLatLngState,
            dropStopAddressState = dropStopAddressState,
            loadingState = loadingState,
        )
        // The returned Job is not kept, so a second tap before this one finishes starts another
        // coroutine writing to the same states.
        scope.launch(block = resolveLocation)
    }
}
