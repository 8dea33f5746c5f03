package app.passenger.address

import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

/** Names the report form's picked point by its address (the app's reverse geocoder, Geocoder2). */
class AddressFormHandler(private val geocoder: Geocoder2) {
    suspend fun addressOf(point: LatLng): String? = geocoder.resolveAsync(point, null)
}
