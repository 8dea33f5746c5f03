package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.places.Geocoder2
import app.ride2.StopType
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/*
 * The names MapTapHandler (the airport map's tap) calls in this package (setMapEnabled stands in BookingGaps.kt).
 */

/**
 * The tapped point's address lookup as MapTapHandler launches it: ResolveLocationCoroutine over the
 * fields that tap wrote the airport name into (the pickup's into the drop fields, DROP into the drop
 * stop's, STOP into the pickup stop's), each replaced only while it still holds that point and
 * name; loading is cleared at the end.
 */
@Suppress("UNUSED_PARAMETER")
fun ResolveLocationCoroutine(
    latLng: LatLng, stopType: StopType, airportName: String, chatScope: MutableState<Any?>, service: Geocoder2,
    dropLatLngState: MutableState<LatLng?>, dropAddressState: MutableState<String>, pickupStopLatLngState: MutableState<LatLng?>,
    pickupStopAddressState: MutableState<String>, dropStopLatLngState: MutableState<LatLng?>, dropStopAddressState: MutableState<String>,
    loadingState: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    ResolveLocationCoroutine(
        point = latLng, field = stopType, query = airportName, loading = mutableStateOf(airportName), geocoder = service,
        busy = dropLatLngState, error = dropAddressState, connected = dropStopLatLngState, empty = dropStopAddressState,
        position = pickupStopLatLngState, state = pickupStopAddressState, amount = loadingState,
    ).run()
}
