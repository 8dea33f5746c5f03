package app.passenger.ui2

import app.ride.LogisticsRepository
import kotlinx.coroutines.CoroutineScope

class LoadShipmentCoroutine(
    val repository: LogisticsRepository,
    val userId: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any exception from the fetch is swallowed, so callers never see a failure here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are ignored; the result is not used
        runCatching { repository.getShipment(userId) }
    }
}
