/*
 * Wraps a LatLng callback so that each point it receives triggers updatePendingLocation, together
 * with the pickup and dropoff text and coordinate states, the search flag, query, suggestions list
 * and geocoding service captured at construction.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.passenger.maps.GoogleGeocodingService
import kotlinx.coroutines.CoroutineScope

class PendingLocationUpdater(private val scope: CoroutineScope, private val pickupLocation: MutableState<String>, private val pickupCoordinates: MutableState<LatLng?>, private val dropoffLocation: MutableState<String>, private val dropoffCoordinates: MutableState<LatLng?>, private val isSearching: MutableState<Boolean>, private val query: String, private val suggestions: MutableState<List<String>>, private val geocodingService: GoogleGeocodingService) : Function1<LatLng, Unit> {
    override fun invoke(p1: LatLng) {
        // The received point goes last; the query is a plain String fixed when this object is
        // built, so later edits to it are not seen.
        updatePendingLocation(scope, pickupLocation, pickupCoordinates, dropoffLocation, dropoffCoordinates, isSearching, query, suggestions, geocodingService, p1)
    }
}
