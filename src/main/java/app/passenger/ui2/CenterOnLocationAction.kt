/*
 * Works as a callback that asks GeoUtils.requestCurrentLocation for the current location, passing
 * the context, the location client and the permission flag. It also passes a MapClickHandler built
 * from the scope, the address and loading states, the address captured at construction, the
 * session state, the geocoder and the name state.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.places.Geocoder2
import app.ride2.GeoUtils
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.CoroutineScope

private class CenterOnLocationAction(
    private val context: Context,
    private val locationClient: FusedLocationProviderClient,
    private val hasPermission: Boolean,
    private val scope: CoroutineScope,
    private val address: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val currentAddress: String,
    private val sessionStore: MutableState<String?>,
    private val geocoder: Geocoder2,
    private val nameState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // A new handler is built on every call, but it always carries the currentAddress value
        // this action was constructed with.
        val listener = MapClickHandler(scope, address, loading, currentAddress, sessionStore, geocoder, nameState)
        GeoUtils.requestCurrentLocation(context, locationClient, hasPermission, listener)
    }
}
