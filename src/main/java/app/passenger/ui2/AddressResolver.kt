/*
 * After a 160 ms pause, looks up the address for a fixed point through resolveAddress, then writes
 * the address, the point and a cleared loading flag into Compose state.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

class AddressResolver(
    private val latLng: LatLng,
    private val query: String?,
    private val locationsRepository: MutableState<String>,
    private val geocoder: Geocoder2,
    private val addressState: MutableState<String>,
    private val latLngState: MutableState<LatLng?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun resolve() {
        delay(160)
        addressState.value = resolveAddress(query, locationsRepository, geocoder, latLng)
        latLngState.value = latLng
        // This runs last, so the loading flag drops only after both address and point hold their
        // new values.
        loadingState.value = false
    }
}
