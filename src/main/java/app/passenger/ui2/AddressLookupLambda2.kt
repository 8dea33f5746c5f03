package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import app.places.Geocoder2

/**
 * Resolves latLng to an address and stores it; the stored value may be null.
 */
suspend fun AddressLookupLambda2(
    mapsApiKey: String,
    composeState: MutableState<Any?>,
    geocoder: Geocoder2,
    latLng: LatLng,
    addressState: MutableState<String?>
) {
    val address = BookingSubmitter.resolveAddress(mapsApiKey, composeState, geocoder, latLng)
    addressState.value = address
}
