/*
 * Loads a user by id, returning null when the id is null or the repository call throws.
 */
package app.passenger.ui2

import app.ride.UserRepository
import com.seltetix.core.models.User

class UserFetcher(
    private val userRepository: UserRepository,
    private val userId: String?
) {
    suspend fun fetch(): User? {
        val id = userId ?: return null
        return try {
            userRepository.getUser(id)
        } catch (_: Throwable) {
            null
        }
    }
}
