package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope

/**
 * CityPrefetchAction's background task: fetches the profile under the id it is given (guess: the
 * profile whose city the screen reads) and puts it, or null on failure, into [resultState].
 */
class CityPrefetchTask(
    private val repository: UserRepository,
    private val resultState: MutableState<Any?>,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resultState.value = UserFetcher(repository, id).fetch()
    }
}
