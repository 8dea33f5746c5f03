/*
 * Turns a map position into an address and stores it in a Compose state. The plain suspend
 * function does the lookup, and the class carries the same arguments so it can run that lookup as
 * a suspend lambda on a CoroutineScope.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import app.places.Geocoder2

suspend fun AddressLookupLambda2(
    mapsApiKey: String,
    composeState: MutableState<Any?>,
    geocoder: Geocoder2,
    latLng: LatLng,
    addressState: MutableState<String?>
) {
    val address = BookingSubmitter.resolveAddress(mapsApiKey, composeState, geocoder, latLng)
    // The previous address is replaced by this result, and the state's type allows the result to
    // be null.
    addressState.value = address
}

/** The pin's address lookup as the map's pick handler launches it (kotlinc's suspend lambda form, completion last). */
class AddressLookupLambda2(
    private val latLng: LatLng,
    private val mapsApiKey: String,
    private val composeState: MutableState<Any?>,
    private val geocoder: Geocoder2,
    private val addressState: MutableState<String?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = AddressLookupLambda2(mapsApiKey, composeState, geocoder, latLng, addressState)
}
