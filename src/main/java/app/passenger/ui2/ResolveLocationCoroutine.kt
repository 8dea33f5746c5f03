/*
 * Resolves a map point to an address through GeocodeCache, passing an AddressLookupContinuation
 * over the geocoder, and writes the address into the text of the pickup, drop or intermediate stop
 * named by field. Each stop has a point state and a text state, and the result is written only
 * while both still equal point and query.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.common.normalizeQuery
import app.places.PlaceGeocoder
import app.ride2.GeocodeCache
import app.ride2.StopType
import com.google.android.gms.maps.model.LatLng

class ResolveLocationCoroutine(
    val point: LatLng,
    val field: StopType,
    val query: String,
    val loading: State<String>,
    val geocoder: PlaceGeocoder,
    val busy: MutableState<LatLng?>,
    val error: MutableState<String>,
    val connected: MutableState<LatLng?>,
    val empty: MutableState<String>,
    val position: MutableState<LatLng?>,
    val state: MutableState<String>,
    val amount: MutableState<Boolean>
) {
    suspend fun run() {
        try {
            // The lookup text comes from loading, not query; query is only compared with the stop
            // text below.
            val normalized = normalizeQuery(loading.value)
            val address = GeocodeCache.lookup(
                point,
                normalized,
                AddressLookupContinuation(geocoder, point, normalized, null)
            )
            if (address.isNullOrBlank()) return
            // Only apply the result if the stop still points at the same place and text
            when (field) {
                StopType.PICKUP -> if (busy.value == point && error.value == query) {
                    error.value = address
                }

                StopType.DROP -> if (connected.value == point && empty.value == query) {
                    empty.value = address
                }

                StopType.STOP -> if (position.value == point && state.value == query) {
                    state.value = address
                }
            }
        } finally {
            // Runs after success, after the blank-address return and after a thrown exception, so
            // amount always ends as false.
            amount.value = false
        }
    }
}
