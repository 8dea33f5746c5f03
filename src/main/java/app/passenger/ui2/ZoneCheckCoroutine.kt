/*
 * Checks whether the current position lies inside the zone found for placeId and stores true,
 * false or null in zoneState. When the position is outside, the zone name is put into resultState.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import app.ride.GeocodeRepository

internal class ZoneCheckCoroutine(
    private val placeId: String?, private val repository: GeocodeRepository,
    private val zoneName: String?, private val positionState: MutableState<LatLng?>,
    private val zoneState: MutableState<Boolean?>,
    private val resultState: MutableState<String?>)
{
    suspend fun run() {
        // A missing position or place id clears zoneState to null and leaves resultState
        // untouched.
        val position = positionState.value ?: run { zoneState.value = null; return }
        val id = placeId ?: run { zoneState.value = null; return }
        // If the lookup returns null, the point is treated as inside, so zoneState becomes true.
        zoneState.value =
            repository.lookup(id)?.containsPoint(position.latitude, position.longitude) ?: true
        // Being inside clears resultState only while it still holds this zone's name, so a name
        // set for another zone is kept.
        if (zoneState.value == false) resultState.value = zoneName
        else if (resultState.value == zoneName) resultState.value = null
    }
}
