/*
 * Asks the repository for one user by id and returns its nullable result.
 */
package app.ride2

import app.ride.UserRepository
import com.seltetix.core.models.User

internal suspend fun runRemoteCall(service: UserRepository, userId: String): User? = service.getUser(userId)
