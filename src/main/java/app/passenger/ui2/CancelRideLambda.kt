/*
 * Cancels one ride through the logistics repository as a suspend call, marking the passenger as
 * the cancellation source.
 */
package app.passenger.ui2

import app.ride.LogisticsRepository
import com.seltetix.core.models.CancellationSource
import kotlinx.coroutines.CoroutineScope

internal class CancelRideLambda(
    private val repository: LogisticsRepository,
    private val rideId: String,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.cancelShipment(
            shipmentId = rideId,
            reason = userId,
            source = CancellationSource.passenger
        )
    }
}
