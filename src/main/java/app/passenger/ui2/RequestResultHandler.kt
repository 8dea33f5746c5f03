/*
 * Serves as the callback for a chosen PlaceResult. It resets the search UI synchronously, then
 * hands the result and the map and address states to PickLocationResolver in a coroutine on the
 * given scope. It clears the four search states itself and passes every other state through
 * unchanged.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maps.MapUtils

/**
 * Handles selection of a place result and resolves it to a lat/lng.
 */
class RequestResultHandler(
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val searchQueryState: MutableState<String>,
    private val resultsState: MutableState<List<PlaceResult>>,
    private val emptyState: MutableState<Boolean>,
    private val api: app.places.PlacesClient,
    private val context: android.content.Context,
    private val repository: MutableState<Any?>,
    private val addressState: MutableState<String>,
    private val pickModeState: MutableState<Boolean>,
    private val sheetModeState: MutableState<Boolean>,
    private val markerPosition: MutableState<LatLng?>,
    private val addressText: MutableState<String>,
    private val cameraPosition: MutableState<LatLng?>,
    private val isLocating: MutableState<Boolean>,
    private val selectedLatLng: MutableState<LatLng?>
) : (PlaceResult) -> Unit {

    /**
     * Returns as soon as the coroutine is launched, so callers cannot expect the marker, camera or
     * address states to be updated on return.
     */
    override fun invoke(result: PlaceResult) {
        // Loading is cleared here, before the resolve starts, not after it completes.
        MapUtils.setLoading(loadingState, loading = false)
        searchQueryState.value = ""
        resultsState.value = emptyList()
        emptyState.value = false

        // A fresh PickLocationResolver is built for each selection and invoked once; if scope is
        // already cancelled, the resolve does not run.
        scope.launch {
            PickLocationResolver(
                result = result,
                api = api,
                context = context,
                repository = repository,
                addressState = addressState,
                pickModeState = pickModeState,
                sheetModeState = sheetModeState,
                markerPosition = markerPosition,
                addressText = addressText,
                cameraPosition = cameraPosition,
                isLocating = isLocating,
                selectedLatLng = selectedLatLng
            ).invoke()
        }
    }
}
