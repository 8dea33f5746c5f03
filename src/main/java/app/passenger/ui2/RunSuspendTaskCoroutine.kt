/*
 * Suspends until the repository's sync call returns, and passes through any exception it throws.
 */
package app.passenger.ui2

import app.ride.PricingSyncRepository

suspend fun runSuspendTask(task: PricingSyncRepository) {
    task.sync()
}
