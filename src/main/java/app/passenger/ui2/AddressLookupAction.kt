package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/**
 * Side-effect runner for an address lookup: resolves the address and
 * writes it into [resultState].
 *
 * @param location          Origin coordinate.
 * @param query             Address query string.
 * @param geocoder          Passed through to the address resolver.
 * @param geocodeRepository Geocoder2 used by the address resolver.
 * @param resultState       Mutable store for the resolved address.
 */
fun addressLookupEffect(
    location: LatLng,
    query: String,
    geocoder: MutableState<String>,
    geocodeRepository: Geocoder2,
    resultState: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    resultState.value = resolveAddress(query, geocoder, geocodeRepository, location)
}
