package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import com.seltetix.core.models.SavedLocation
import com.toptaxi.passenger.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The map-pick and list steps of the booking pieces of another home design (MapLocationSelectedHandler,
 * PendingLocationUpdater, LocationBackAction, PullToRefreshContent), written from their calls.
 */

/**
 * A map tap sets the point being picked: the pickup while none is set, else the drop-off. The
 * pick is pending and loading while the tapped point's address is looked up; [cityName] stands in
 * when no address is found.
 */
fun updatePendingLocation(
    scope: CoroutineScope, pickupState: MutableState<LatLng?>, dropoffState: MutableState<LatLng?>, pendingState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>, errorState: MutableState<String?>, cityName: String, addressState: MutableState<String?>,
    geocodingService: Geocoder2, location: LatLng,
) {
    if (pickupState.value == null) pickupState.value = location else dropoffState.value = location
    pendingState.value = true
    errorState.value = null
    loadingState.value = true
    scope.launch {
        addressState.value = runCatching { geocodingService.resolveAsync(location, Locale.getDefault().language) }.getOrNull()?.takeIf { it.isNotBlank() } ?: cityName
        loadingState.value = false
    }
}

/**
 * A map tap in the text form of the pick: the tapped point becomes the pickup while it has no
 * text, else the drop-off; its address (or [query] when none is found) fills that point's text,
 * and the suggestions close while the lookup runs.
 */
@JvmName("updatePendingLocationText")
fun updatePendingLocation(
    scope: CoroutineScope, pickupLocation: MutableState<String>, pickupCoordinates: MutableState<LatLng?>, dropoffLocation: MutableState<String>,
    dropoffCoordinates: MutableState<LatLng?>, isSearching: MutableState<Boolean>, query: String, suggestions: MutableState<List<String>>,
    geocodingService: Geocoder2, location: LatLng,
) {
    val picksPickup = pickupLocation.value.isBlank()
    (if (picksPickup) pickupCoordinates else dropoffCoordinates).value = location
    suggestions.value = emptyList()
    isSearching.value = true
    scope.launch {
        val address = runCatching { geocodingService.resolveAsync(location, Locale.getDefault().language) }.getOrNull()?.takeIf { it.isNotBlank() } ?: query
        (if (picksPickup) pickupLocation else dropoffLocation).value = address
        isSearching.value = false
    }
}

/**
 * Back from the location step: with a drop-off set it clears the drop-off with the route, fare and
 * ETA drawn for it; else with a pickup set it clears the pickup and the map's point; else it leaves
 * through [onBack].
 */
fun handleLocationBack(
    hasPickup: Boolean, hasDropoff: Boolean, onBack: () -> Unit, pickupText: MutableState<Any?>, dropoffText: MutableState<Any?>,
    pickupPoint: MutableState<Any?>, dropoffPoint: MutableState<Any?>, routeState: MutableState<Any?>, fareState: MutableState<Any?>,
    etaState: MutableState<Any?>, mapState: MutableState<Any?>,
) {
    when {
        hasDropoff -> {
            dropoffText.value = null
            dropoffPoint.value = null
            routeState.value = null
            fareState.value = null
            etaState.value = null
        }
        hasPickup -> {
            pickupText.value = null
            pickupPoint.value = null
            mapState.value = null
        }
        else -> onBack()
    }
}

/** An item's line in the home list: a ride's route, a saved place's name, a ride type's name. */
private fun homeItemLabel(item: Any): String = when (item) {
    is Ride -> item.pickupLocation.address + " → " + item.dropLocation.address
    is SavedLocation -> item.title
    is RideType -> item.name
    else -> item.toString()
}

/**
 * The home list's content (PullToRefreshContent): a progress bar while loading, the recent rides
 * (a tap selects one, its cancel button cancels it), the saved places and the available cars (a
 * tap selects one), and a refresh button at the end.
 */
fun ScheduleRideDateContent(
    savedPlaces: List<Any>, availableCars: List<Any>, recentRides: List<Any>, loadingState: MutableState<Boolean>, onRefresh: (Any) -> Unit,
    onSelectRide: (Any) -> Unit, onCancelRide: (Any) -> Unit, onSelectPlace: (Any) -> Unit,
): LazyListScope.() -> Unit = {
    if (loadingState.value) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
    items(recentRides) { ride ->
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(homeItemLabel(ride), Modifier.weight(1f).clickable { onSelectRide(ride) }.padding(12.dp))
            TextButton({ onCancelRide(ride) }) { Text(stringResource(R.string.common_cancel)) }
        }
    }
    items(savedPlaces) { place -> Text(homeItemLabel(place), Modifier.fillMaxWidth().clickable { onSelectPlace(place) }.padding(12.dp)) }
    items(availableCars) { car -> Text(homeItemLabel(car), Modifier.fillMaxWidth().clickable { onSelectRide(car) }.padding(12.dp)) }
    item { TextButton({ onRefresh(Unit) }) { Text(stringResource(R.string.common_refresh)) } }
}
