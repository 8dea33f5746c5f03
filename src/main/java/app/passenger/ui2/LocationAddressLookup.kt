/*
 * Resolves a name for a location and query through resolveLocationName, then writes that one
 * result into a result state and a display state. The class is itself a suspend function over a
 * CoroutineScope, so it can be handed to anything that expects a coroutine block. The
 * CoroutineScope it is launched with is ignored. The scope passed on to resolveLocationName is the
 * MutableState field, not the coroutine scope.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import geo.Geocoder

internal class LocationAddressLookup(
    private val location: LatLng,
    private val query: String,
    private val scope: MutableState<Any?>,
    private val geocoder: Geocoder,
    private val resultState: MutableState<String?>,
    private val displayState: MutableState<String?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form kotlinc gives a suspend lambda, with its completion last (null: a new task). */
    constructor(location: LatLng, query: String, scope: MutableState<Any?>, geocoder: Geocoder, resultState: MutableState<String?>, displayState: MutableState<String?>, completion: kotlin.coroutines.Continuation<*>?) :
        this(location, query, scope, geocoder, resultState, displayState)

    /** Launched as a task, it runs the lookup. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val name =
            resolveLocationName(
                query = query,
                scope = scope,
                geocoder = geocoder,
                location = location,
            )
        // Both states receive the same value, written in this order: the result state first, then
        // the display state.
        resultState.value = name
        displayState.value = name
    }
}
