/*
 * Runs the user fetch from runRemoteCall on the IO dispatcher and returns its User or null.
 */
package app.ride2

import app.ride.UserRepository
import com.seltetix.core.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dispatchedRemoteCall(
    service: UserRepository,
    userId: String,
): User? = withContext(Dispatchers.IO) {
    runRemoteCall(service, userId)
}
