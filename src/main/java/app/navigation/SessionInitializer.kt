package app.navigation

import G7.J_2
import P6.AuthRepository
import kotlin.coroutines.Continuation

// Coroutine block that runs the repository's session cleanup.
class SessionInitializer(
    private val repository: AuthRepository,
    continuation: Continuation<*>?
) : suspend (J_2) -> Unit {

    /**
     * Runs inside the caller's coroutine scope, so cancelling that scope may stop the cleanup
     * partway through.
     */
    override suspend fun invoke(scope: J_2) {
        repository.cleanupLocalSession()
    }
}
