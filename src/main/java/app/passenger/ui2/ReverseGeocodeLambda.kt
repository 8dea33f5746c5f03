/*
 * Suspend block that resolves an address for a map point and writes it, together with the point,
 * into the caller's states. It waits briefly, normalizes the current query text and passes the
 * geocoder call to GeocodeCache.lookup. It clears loadingState at the end whether the run
 * succeeds, fails or is cancelled.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.model.LatLng
import common.normalize
import app.ride2.GeocodeCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.places.Geocoder2

class ReverseGeocodeLambda(
    val latLng: LatLng,
    val fallbackAddress: String,
    val queryState: State<String>,
    val geocoder: Geocoder2,
    val addressState: MutableState<String?>,
    val latLngState: MutableState<LatLng?>,
    val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /** The form the map pick (RideRequestHandler mode 2) builds, the language state untyped and no continuation. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        latLng: LatLng, fallbackAddress: String, queryState: State<*>, geocoder: Geocoder2, addressState: MutableState<String?>,
        latLngState: MutableState<LatLng?>, loadingState: MutableState<Boolean>, continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(latLng, fallbackAddress, queryState as State<String>, geocoder, addressState, latLngState, loadingState)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If the coroutine is cancelled during this 220ms wait, no lookup runs, yet the
            // finally block still clears loadingState.
            delay(220L)
            val query = normalize(queryState.value)
            val address = GeocodeCache.lookup(latLng, query) { geocoder.reverseGeocode(latLng, query) }
            // A null lookup result falls back to fallbackAddress, so a run that finishes never
            // leaves addressState null.
            addressState.value = address ?: fallbackAddress
            latLngState.value = latLng
        } finally {
            loadingState.value = false
        }
    }

}
