package app.passenger.ui2

import app.ride.UserRepository
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope

class UserFetchCoroutine(
    private val repository: UserRepository,
    private val userId: String?,
) {
    /**
     * Loads the user for [userId]; returns null when the id is null or loading fails.
     */
    suspend operator fun invoke(scope: CoroutineScope): User? {
        // A null id returns null without calling the repository.
        val id = userId ?: return null
        return try {
            repository.getUser(id)
        } catch (e: Throwable) {
            null
        }
    }
}
