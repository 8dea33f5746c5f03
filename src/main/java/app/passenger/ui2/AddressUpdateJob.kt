/*
 * Names a picked map point and writes the resulting title into both the input state and the
 * address state. The top-level suspend function does the work. The class wraps it as a suspend
 * function of a CoroutineScope so it can be launched, passing its stored arguments through
 * unchanged.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.addressUpdateJob(
    location: LatLng,
    title: String,
    lookupState: MutableState<Any?>,
    geocoder: Geocoder2,
    inputState: MutableState<String>,
    addressState: MutableState<String>,
) {
    // The lookup state, geocoder and location are handed to resolveLocationName, which chooses the
    // name.
    val resolvedTitle = resolveLocationName(title, lookupState, geocoder, location)
    // Both states get the same string, so after each pick the editable input and the shown address
    // agree.
    inputState.value = resolvedTitle
    addressState.value = resolvedTitle
}

/** The naming of a picked point as the map's pick handler launches it (kotlinc's suspend lambda form, completion last). */
class AddressUpdateJob(
    private val location: LatLng,
    private val title: String,
    private val lookupState: MutableState<Any?>,
    private val geocoder: Geocoder2,
    private val inputState: MutableState<String>,
    private val addressState: MutableState<String>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.addressUpdateJob(location, title, lookupState, geocoder, inputState, addressState)
}
