/*
 * Sets a nullable in-region flag for the chosen location. The flag stays null when the location or
 * the region id is missing; otherwise the repository's zone is asked whether it contains the
 * point.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.GeocodeRepository
import com.google.android.gms.maps.model.LatLng

private suspend fun resolveLocation(
    regionId: String?,
    repository: GeocodeRepository,
    location: MutableState<LatLng?>,
    locationsInUserRegion: MutableState<Boolean?>,
) {
    val current = location.value
    if (current == null) {
        locationsInUserRegion.value = null
        return
    }
    if (regionId == null) {
        locationsInUserRegion.value = null
        return
    }
    val region = repository.getZone(regionId)
    // Without a known region the location is treated as inside it
    locationsInUserRegion.value = region?.contains(current.latitude, current.longitude) ?: true
}
