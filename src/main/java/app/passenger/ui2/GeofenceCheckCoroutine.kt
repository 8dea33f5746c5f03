/*
 * Checks whether the observed position falls inside the area geocoded from an address and
 * publishes true, false or null to a shared result state.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import app.ride.GeocodeRepository

class GeofenceCheckCoroutine(
    private val address: String?,
    private val geocoder: GeocodeRepository,
    private val positionState: MutableState<LatLng?>,
    private val resultState: MutableState<Boolean?>
) {
    private lateinit var position: LatLng

    suspend operator fun invoke() {
        position = positionState.value ?: run {
            resultState.value = null
            return
        }
        if (address == null || address.length == 0) {
            resultState.value = null
            return
        }
        // A null geocode result yields true, whereas a missing position or an empty address yields
        // null.
        val result = geocoder.geocode(address) ?: run {
            resultState.value = true
            return
        }
        resultState.value = result.contains(position.latitude, position.longitude)
    }
}
