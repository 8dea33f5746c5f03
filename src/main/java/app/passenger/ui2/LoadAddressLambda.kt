package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/** Resolves the address text for [latLng] and stores it in [addressState]. */
class LoadAddressLambda(
    private val latLng: LatLng,
    private val token: String,
    private val repository: MutableState<Any?>,
    private val apiClient: Geocoder2,
    private val addressState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    /** The form kotlinc gives a suspend lambda, with its completion last (null: a new task). */
    constructor(latLng: LatLng, token: String, repository: MutableState<Any?>, apiClient: Geocoder2, addressState: MutableState<String>, completion: kotlin.coroutines.Continuation<*>?) :
        this(latLng, token, repository, apiClient, addressState)


    override suspend fun invoke(scope: CoroutineScope) {
        // Whatever the resolver returns replaces the current text, with no check that the point is
        // still current.
        addressState.value = resolveAddressText(token, repository, apiClient, latLng)
    }
}
