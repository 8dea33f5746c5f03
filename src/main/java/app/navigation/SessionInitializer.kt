/*
 * Keeps the repository given at construction and, when invoked, makes one call,
 * cleanupLocalSession, on it. The scope and continuation are ignored.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope
import app.ride.AuthRepository
import kotlin.coroutines.Continuation

// Coroutine block that runs the repository's session cleanup.
class SessionInitializer(
    private val repository: AuthRepository,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.cleanupLocalSession()
    }
}
