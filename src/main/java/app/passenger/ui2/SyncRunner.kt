package app.passenger.ui2

import helpers.SyncHelper

/**
 * Runs one sync for the given user key.
 */
class SyncRunner(
    private val syncHelper: SyncHelper,
    private val userKey: String
) {
    suspend operator fun invoke() {
        syncHelper.sync(userKey)

    }
}
