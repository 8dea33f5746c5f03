package app.passenger.ui2

import app.places.Geocoder
import com.google.android.gms.maps.model.LatLng

// Reverse-geocodes a location; returns null when the lookup fails.
suspend fun lookupAddress(geocoder: Geocoder, ll: LatLng, locale: String): String? =
    try { geocoder.resolveAsync(ll, locale) } catch (e: Exception) { null }
