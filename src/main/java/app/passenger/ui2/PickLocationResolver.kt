package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.places.PlacesClient
import app.ride2.StopType
import app.passenger.ui2.RideStep as ClearPendingState
import com.google.android.gms.maps.model.LatLng

/**
 * Turns a chosen place into map and sheet state, fetching coordinates first when the place has
 * none.
 */
class PickLocationResolver(
    private val placeResult: PlaceResult,
    private val client: PlacesClient,
    private val context: Context,
    private val language: State<String>,
    private val pickMode: MutableState<StopType>,
    private val sheetModeState: MutableState<ClearPendingState>,
    private val markerPosition: MutableState<LatLng?>,
    private val addressText: MutableState<String>,
    private val pickLocation: MutableState<LatLng?>,
    private val isLocating: MutableState<Boolean>,
    private val cameraPosition: MutableState<LatLng?>,
    private val pickModeState: MutableState<Boolean>
) {
    /**
     * The place list's form (RequestResultHandler), by its names: the language is the address
     * state it holds, the stop kind the repository state, the chosen point selectedLatLng, and the
     * sheet state a mode flag, which the pick leaves as it is (the RideStep it sets is kept apart).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        result: PlaceResult, api: PlacesClient, context: Context, repository: MutableState<Any?>,
        addressState: MutableState<String>, pickModeState: MutableState<Boolean>, sheetModeState: MutableState<Boolean>,
        markerPosition: MutableState<LatLng?>, addressText: MutableState<String>, cameraPosition: MutableState<LatLng?>,
        isLocating: MutableState<Boolean>, selectedLatLng: MutableState<LatLng?>,
    ) : this(
        result, api, context, addressState, repository as MutableState<StopType>, mutableStateOf<ClearPendingState>(ClearPendingState.SELECT_PICKUP),
        markerPosition, addressText, selectedLatLng, isLocating, cameraPosition, pickModeState,
    )

    suspend operator fun invoke() {
        var resolved = placeResult
        // Coordinates are looked up only for a known place that has none yet
        if (!placeResult.placeId.isBlank() && placeResult.latitude == 0.0 && placeResult.longitude == 0.0) {
            // A thrown lookup or a null result leaves resolved as the original place, which the
            // zero check then rejects.
            try {
                val details = client.fetchPlaceDetails(placeResult.placeId, language.value)
                if (details != null) {
                    resolved = details
                }
            } catch (e: Exception) {
                // A failed lookup is reported below as missing coordinates
            }
        }
        val latitude = resolved.latitude
        val longitude = resolved.longitude
        // Exactly (0.0, 0.0) is treated as no coordinates. The user gets a short toast and no
        // state changes.
        if (latitude == 0.0 && longitude == 0.0) {
            Toast.makeText(context, context.getString(com.toptaxi.passenger.R.string.passenger_location_details_unavailable), Toast.LENGTH_SHORT).show()
            return
        }
        val mode = pickMode.value
        val location = LatLng(resolved.latitude, longitude)
        // The place name is preferred, and the address is used only when the name is blank.
        val resolvedAddress = if (resolved.name.isBlank()) resolved.address else resolved.name
        // Marker, address, pick location and camera are all set to the same point before the sheet
        // mode changes.
        markerPosition.value = location
        addressText.value = resolvedAddress
        pickLocation.value = location
        isLocating.value = true
        cameraPosition.value = location
        pickModeState.value = true
        // Branches follow the declaration order of StopType
        when (mode.ordinal) {
            0 -> sheetModeState.value = ClearPendingState.SELECT_PICKUP
            1 -> sheetModeState.value = ClearPendingState.SELECT_DROP
            // StopType ordinals 1 and 2 both lead to drop selection.
            2 -> sheetModeState.value = ClearPendingState.SELECT_DROP
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
