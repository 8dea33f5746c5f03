/*
 * Runs as a coroutine body that turns a map position into address text in the given language and
 * stores it in a Compose state holder, so anything reading addressState recomposes once the lookup
 * returns.
 */
package app.passenger.ui2

import com.google.android.gms.maps.model.LatLng
import androidx.compose.runtime.MutableState
import app.places.Geocoder2
import kotlinx.coroutines.CoroutineScope

internal class ResolveAddressCoroutine(
    private val location: LatLng,
    private val languageCode: String,
    private val geocoder: MutableState<Any?>,
    private val service: Geocoder2,
    private val addressState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    /** The form kotlinc gives a suspend lambda, with its completion last (null: a new task). */
    constructor(location: LatLng, languageCode: String, geocoder: MutableState<Any?>, service: Geocoder2, addressState: MutableState<String?>, completion: kotlin.coroutines.Continuation<*>?) :
        this(location, languageCode, geocoder, service, addressState)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The state is written only after resolveAddressText returns; if that call throws,
        // addressState keeps its previous value.
        addressState.value = resolveAddressText(languageCode, geocoder, service, location)
    }
}
