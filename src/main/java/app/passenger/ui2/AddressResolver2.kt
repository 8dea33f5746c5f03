/*
 * Looks up an address for a fixed position and the normalized query through GeocodeCache, with a
 * GeocodeAddressLookup as the source, then writes a non-blank result into shared Compose state
 * only if that position is still the current one.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.model.LatLng
import app.payment.AddressNormalizer
import app.ride2.GeocodeCache
import app.places.Geocoder2

class AddressResolver2(
    private val position: LatLng,
    private val placeholder: String,
    private val query: State<String>,
    private val geocoder: Geocoder2,
    private val currentPosition: MutableState<LatLng?>,
    private val resolvedAddress: MutableState<String?>,
    private val addressText: MutableState<String>,
) {
    suspend fun run() {
        val text = AddressNormalizer.normalize(query.value)
        val address = GeocodeCache.lookup(
            position,
            text,
            GeocodeAddressLookup(geocoder, position, text, null),
        )
        // Ignore results for a position that is no longer current
        if (!address.isNullOrBlank() && currentPosition.value == position) {
            resolvedAddress.value = address
            // Only text the user has not edited is replaced: a blank field or the unchanged
            // placeholder gets the address, and any other content is kept.
            if (addressText.value.isBlank() || addressText.value == placeholder) {
                addressText.value = address
            }
        }
    }
}
