/*
 * After a short wait, resolves text for position and writes it to source, stores position in
 * provider and clears latestLocation; cancelling the coroutine during the delay leaves all three
 * states untouched.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

class AddressLookupLambda3(
    private val position: LatLng,
    private val query: String?,
    private val loadingState: MutableState<Any?>,
    private val dragState: Geocoder2,
    private val source: MutableState<String>,
    private val provider: MutableState<LatLng?>,
    private val latestLocation: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Short debounce before resolving the address
        delay(160)
        source.value = resolveAddressText(query, loadingState, dragState, position)
        provider.value = position
        latestLocation.value = false
    }
}
