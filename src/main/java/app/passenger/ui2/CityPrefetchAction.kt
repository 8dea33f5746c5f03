/*
 * Launches a background prefetch of the given city's data into resultState through
 * CityPrefetchTask, and does nothing when the city is null.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CityPrefetchAction(
    private val city: String?,
    private val scope: CoroutineScope,
    private val cityRepository: UserRepository,
    private val resultState: MutableState<Any?>
) {
    operator fun invoke() {
        // Without a city no coroutine is started.
        if (city == null) return
        scope.launch(block = CityPrefetchTask(cityRepository, resultState, city))
    }
}
