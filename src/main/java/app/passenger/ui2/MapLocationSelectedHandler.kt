/*
 * Adapts a map location callback into a plain LatLng-to-Unit function. Each picked point is
 * forwarded, with the captured scope, state holders, city name and geocoding service, to
 * updatePendingLocation. That function decides how the pickup, dropoff, pending, loading, error
 * and address states change.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.passenger.maps.GoogleGeocodingService
import kotlinx.coroutines.CoroutineScope

class MapLocationSelectedHandler(val scope: CoroutineScope, val pickupState: MutableState<LatLng?>, val dropoffState: MutableState<LatLng?>, val pendingState: MutableState<Boolean>, val loadingState: MutableState<Boolean>, val errorState: MutableState<String?>, val cityName: String, val addressState: MutableState<String?>, val geocodingService: GoogleGeocodingService) : Function1<LatLng, Unit> {

    /**
     * Passes the received point through as location, and passes every captured field unchanged, on
     * each call.
     */
    override operator fun invoke(p0: LatLng) {
        updatePendingLocation(
            scope = scope,
            pickupState = pickupState,
            dropoffState = dropoffState,
            pendingState = pendingState,
            loadingState = loadingState,
            errorState = errorState,
            cityName = cityName,
            addressState = addressState,
            geocodingService = geocodingService,
            location = p0
        )
    }

}
