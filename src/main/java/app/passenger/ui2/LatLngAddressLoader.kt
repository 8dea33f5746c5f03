/*
 * Resolves display text for a map location through resolveAddressText and stores it in the result
 * state once load finishes suspending.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

internal class LatLngAddressLoader(
    private val location: LatLng,
    private val address: String,
    private val state: MutableState<*>,
    private val geocoder: Geocoder2,
    private val result: MutableState<String>
) {
    suspend fun load() {
        result.value = resolveAddressText(address, state, geocoder, location)
    }
}
