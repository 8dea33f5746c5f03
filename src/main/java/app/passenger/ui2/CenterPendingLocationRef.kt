/*
 * Starts a current-location request when invoked and hands the result to a MapClickHandler. That
 * handler gets the shared pending, loading, center and error states, the geocoding service and the
 * placeholder, so the location fix updates the same Compose state as the map screen.
 */
package app.passenger.ui2

import android.content.Context
import app.places.GoogleGeocodingService
import app.ride2.GeoUtils
import androidx.compose.runtime.MutableState
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.CoroutineScope

internal class CenterPendingLocationRef(
    private val context: Context,
    private val locationClient: FusedLocationProviderClient,
    private val highAccuracy: Boolean,
    private val scope: CoroutineScope,
    private val pendingState: MutableState<MapClickMode?>,
    private val loadingState: MutableState<Boolean>,
    private val placeholder: String,
    private val centerState: MutableState<Any?>,
    private val rideRepository: GoogleGeocodingService,
    private val errorState: MutableState<OfferUiException?>
) : Function0<Unit> {
    override fun invoke() {
        // The high-accuracy flag is passed straight through. The trailing 1 is the handler's final
        // argument, left as given.
        GeoUtils.requestCurrentLocation(
            context,
            locationClient,
            highAccuracy,
            MapClickHandler(
                scope,
                pendingState,
                loadingState,
                placeholder,
                centerState,
                rideRepository,
                errorState,
                1
            )
        )
    }
}
