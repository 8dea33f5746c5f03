/*
 * Checks whether the current location lies in the zone that getZone returns for the entered
 * address, and stores the answer in isNearMe.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.GeocodeRepository
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

class GeocodeAddress(
    val geocoder: GeocodeRepository,
    val locationState: MutableState<LatLng?>,
    val addressState: MutableState<String>,
    val isNearMe: MutableState<Boolean>,
) {
    suspend fun invoke() {
        val location = locationState.value
        val address = addressState.value.trim().toString().lowercase(Locale.ROOT)
        // Without a location or an address there is nothing to check
        if (location == null || address.isEmpty()) {
            isNearMe.value = true
            return
        }
        val dest = geocoder.getZone(address)
        // A null zone also yields true, so only a found zone that excludes the point gives false.
        isNearMe.value = dest?.contains(location.latitude, location.longitude) ?: true
    }
}
