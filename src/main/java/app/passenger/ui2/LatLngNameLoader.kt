/*
 * Works as a suspending block that takes a CoroutineScope: invoking it, or calling load directly,
 * resolves text for the location through BookingSubmitter.resolveAddress and writes it into
 * result.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

internal class LatLngNameLoader(
    private val location: LatLng,
    private val address: String,
    private val state: MutableState<*>,
    private val geocoder: Geocoder2,
    private val result: MutableState<String>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form Java launches it in (PickupDropoffAction's other picker); the continuation is unused. */
    constructor(location: LatLng, address: String, state: MutableState<*>, geocoder: Geocoder2, result: MutableState<String>, completion: kotlin.coroutines.Continuation<*>?) :
        this(location, address, state, geocoder, result)

    /**
     * The scope argument is ignored, so the object can be passed anywhere a suspending block over
     * a CoroutineScope is expected.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        // Replaces any earlier value, and only after the lookup returns.
        result.value = BookingSubmitter.resolveAddress(address, state, geocoder, location)
    }
}
