/*
 * This suspend effect only clears the local session, and its scope is unused.
 */
package app.passenger.ui2

import app.ride.AuthRepository
import kotlinx.coroutines.CoroutineScope

class RideRefreshEffect(
    private val rideService: AuthRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        rideService.cleanupLocalSession()
    }
}
