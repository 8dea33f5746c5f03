package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.places.Geocoder2
import app.ride2.GeoUtils
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/** The language state the airport location lookups read. */
typealias ChatScope = State<*>

/**
 * The airport screen's current-location result (GeoUtils.requestCurrentLocation's callback).
 * Kinds 0 and 1 put the position into the empty endpoint of the chosen direction and estimate its
 * distance in km to the airport point (else the drop point); kind 3 keeps the position in its first
 * state. A null position changes nothing.
 */
class AirportLocationAction(
    val scope: CoroutineScope,
    val pickupState: MutableState<LatLng?>,
    val estimateState: MutableState<Double?>,
    val city: String,
    val locationStore: ChatScope?,
    val callback: Geocoder2?,
    val pickupAirportState: MutableState<LatLng?>?,
    val dropState: MutableState<LatLng?>?,
    val kind: Int,
) : (LatLng?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    constructor(
        scope: CoroutineScope, state: MutableState<Any>, estimateState: MutableState<Any>, airportsState: MutableState<Any>,
        dropped: String, onDrop: Any, onDropped: Any, doneState: MutableState<Any>, kind: Int,
    ) : this(scope, state as MutableState<LatLng?>, estimateState as MutableState<Double?>, dropped, null, null, null, null, kind)

    override fun invoke(p1: LatLng?) {
        val position = p1 ?: return
        pickupState.value = position
        if (kind == 3) return
        val other = pickupAirportState?.value ?: dropState?.value
        estimateState.value = other?.let { GeoUtils.distanceKm(position, it) }
    }
}
