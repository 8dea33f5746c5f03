/*
 * Callback that applies a picked place to the pickup-selection Compose state. caseIndex sets how
 * the value is read: 1 and 2 cast it to SavedLocation, and every other index casts it to
 * PlaceResult. A value of the wrong type throws ClassCastException. Every branch that applies a
 * point cancels the job held in jobHolder. It then points the pickup, marker and camera at the
 * point, sets the title, and clears loading, the query and the suggestions.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.SavedLocation
import kotlinx.coroutines.Job

class LocationResultHandler(
    val jobHolder: MutableState<Job?>,
    val pickupPosition: MutableState<LatLng?>,
    val title: MutableState<String?>,
    val markerPosition: MutableState<LatLng>,
    val cameraPosition: MutableState<LatLng?>,
    val loading: MutableState<Boolean>,
    val query: MutableState<String>,
    val suggestions: MutableState<List<PlaceResult>>,
    val caseIndex: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (caseIndex) {
            0 -> {
                val ride = value as PlaceResult
                val position = LatLng(ride.latitude, ride.longitude)
                // A null job is skipped. Otherwise the job is cancelled before any state is
                // overwritten.
                jobHolder.value?.cancel()
                pickupPosition.value = position
                // A blank name, either empty or only whitespace, falls back to the address.
                title.value = if (ride.name.isBlank()) ride.address else ride.name
                markerPosition.value = position
                cameraPosition.value = position
                loading.value = false
                query.value = ""
                suggestions.value = emptyList()
            }
            1 -> {
                val result = value as SavedLocation
                // A saved entry with no location leaves all state as it was, including loading and
                // the running job.
                result.location?.let {
                    val latLng = LatLng(it.coordinate.latitude, it.coordinate.longitude)
                    jobHolder.value?.cancel()
                    pickupPosition.value = latLng
                    // This is the reverse of the PlaceResult rule: here the address wins, and the
                    // saved title is used only when the address is blank.
                    title.value = if (it.address.isBlank()) result.title else it.address
                    markerPosition.value = latLng
                    cameraPosition.value = latLng
                    loading.value = false
                    query.value = ""
                    suggestions.value = emptyList()
                }
            }
            // Handled the same way as case 1.
            2 -> {
                val result = value as SavedLocation
                result.location?.let {
                    val latLng = LatLng(it.coordinate.latitude, it.coordinate.longitude)
                    jobHolder.value?.cancel()
                    pickupPosition.value = latLng
                    title.value = if (it.address.isBlank()) result.title else it.address
                    markerPosition.value = latLng
                    cameraPosition.value = latLng
                    loading.value = false
                    query.value = ""
                    suggestions.value = emptyList()
                }
            }
            else -> {
                // Covers index 0 and any index other than 1 or 2, negative ones included.
                val ride = value as PlaceResult
                val position = LatLng(ride.latitude, ride.longitude)
                jobHolder.value?.cancel()
                pickupPosition.value = position
                title.value = if (ride.name.isBlank()) ride.address else ride.name
                markerPosition.value = position
                cameraPosition.value = position
                loading.value = false
                query.value = ""
                suggestions.value = emptyList()
            }
        }
    }
}
