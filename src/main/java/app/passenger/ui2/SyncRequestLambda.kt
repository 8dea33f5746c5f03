/*
 * Passes the possibly null key to the repository's sync call and suspends until it returns.
 */
package app.passenger.ui2

import app.ride.PricingSyncRepository

internal class SyncRequestLambda(
    val repository: PricingSyncRepository,
    val key: String?
) : SuspendLambda(2) {
    override suspend fun invoke() {
        repository.sync(key)
    }
}
