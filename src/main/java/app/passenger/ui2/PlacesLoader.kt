/*
 * Produces the list of nearby places for a produceState holder. Nothing is searched when the
 * feature is disabled or no location exists; otherwise searchPlaces runs off the main thread.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlacesLoader(private val location: LatLng?, private val enabled: State<Boolean>, private val placesSource: MutableState<*>) : suspend (ProduceStateScope<List<Any?>>) -> Unit {
    override suspend fun invoke(resultState: ProduceStateScope<List<Any?>>) {
        // enabled is read at each run, so a disabled state publishes an empty list and clears any
        // earlier results.
        if (!enabled.value) {
                resultState.value = emptyList()
                return
            }
            val origin = location ?: run {
                resultState.value = emptyList()
                return
            }
            // Each path assigns resultState exactly once; searchPlaces runs on Dispatchers.IO, and
            // its result is published after returning from that context.
            resultState.value = withContext(Dispatchers.IO) { searchPlaces(origin, placesSource) }
    }
}
