/*
 * Starts a current-location request for an airport trip only when the relevant point is still
 * empty. It passes GeoUtils.requestCurrentLocation an AirportLocationAction whose state holders
 * depend on the trip type. A to_airport trip targets pickupState and pickupAirportState with kind
 * 0. A from_airport trip puts airportState and dropAirportState into those same parameter slots
 * with kind 1.
 */
package app.passenger.ui2

import android.content.Context
import app.places.Geocoder2
import app.ride2.GeoUtils
import com.google.android.gms.location.FusedLocationProviderClient as BookingListener
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

suspend fun airportLocationCoroutine2(
    enabled: Boolean,
    context: Context,
    repository: BookingListener,
    typeState: MutableState<String>,
    pickupState: MutableState<LatLng?>,
    scope: CoroutineScope,
    estimateState: MutableState<Double?>,
    city: String,
    locationStore: ChatScope,
    callback: Geocoder2,
    pickupAirportState: MutableState<LatLng?>,
    dropState: MutableState<LatLng?>,
    airportState: MutableState<LatLng?>,
    dropAirportState: MutableState<LatLng?>,
) {
    // When disabled, nothing is requested, whatever the trip type.
    if (!enabled) return
    // Any type other than these two strings, or a point that is already set, falls through with no
    // request.
    if (typeState.value == "to_airport" && pickupState.value == null) {
    GeoUtils.requestCurrentLocation(
    context,
    repository,
    enabled,
    AirportLocationAction(
    scope = scope,
    pickupState = pickupState,
    estimateState = estimateState,
    city = city,
    locationStore = locationStore,
    callback = callback,
    pickupAirportState = pickupAirportState,
    dropState = dropState,
    kind = 0,
    ),
    )
    } else if (typeState.value == "from_airport" && airportState.value == null) {
    GeoUtils.requestCurrentLocation(
    context,
    repository,
    enabled,
    AirportLocationAction(
    scope = scope,
    pickupState = airportState,
    estimateState = estimateState,
    city = city,
    locationStore = locationStore,
    callback = callback,
    pickupAirportState = dropAirportState,
    dropState = dropState,
    kind = 1,
    ),
    )
    }
}
